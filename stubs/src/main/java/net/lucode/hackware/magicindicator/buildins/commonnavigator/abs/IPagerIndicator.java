// Stand-in for MagicIndicator (not served): the indicator of CommonNavigator (a View laid over the row of
// titles), told which title is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /**
     * The library's indicator gets positions and scroll offsets instead.
     */
    void onTitleSelected(View title);
}
