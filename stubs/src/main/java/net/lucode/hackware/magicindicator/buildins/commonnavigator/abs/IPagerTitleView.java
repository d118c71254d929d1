// Stand-in for MagicIndicator (not served): a title view of CommonNavigator (a View), told whether its page is
// the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
