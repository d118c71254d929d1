// Stand-in for zhy FlowLayout's TagAdapter (not served): the items of a TagFlowLayout and the view of each.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * This stub lacks the library's notifyDataChanged and preselected positions.
 */
public abstract class TagAdapter<T> {
    final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
