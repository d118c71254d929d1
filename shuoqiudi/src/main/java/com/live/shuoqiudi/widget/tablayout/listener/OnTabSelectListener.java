/*
 * Reports a tab that has just been selected, or a tap on the tab that is already selected.
 */
package com.live.shuoqiudi.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
