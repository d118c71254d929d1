// Stand-in for MagicIndicator (not served): what CommonNavigator shows, its titles and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * The library's adapter also has notifyDataSetChanged; this one lacks it.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
