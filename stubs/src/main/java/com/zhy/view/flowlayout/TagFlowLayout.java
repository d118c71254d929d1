// Stand-in for zhy FlowLayout's TagFlowLayout (not served): a FlowLayout of the adapter's tag views. A tap on a
// tag goes to the OnTagClickListener; unless that returns true, it also selects the tag (or clears it), marks
// its view selected and reports the selected positions to the OnSelectListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new TreeSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.data.size(); i++) addView(tagView(adapter, i));
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        // The adapter's view is added as it is, where the library wraps each tag in a TagView.
        View view = adapter.getView(this, position, adapter.data.get(position));
        view.setOnClickListener(v -> {
            if (onTagClickListener != null && onTagClickListener.onTagClick(v, position, this)) return;
            // No selection limit applies here, unlike the library's max_select attribute.
            if (!selected.remove(position)) selected.add(position);
            v.setSelected(selected.contains(position));
            if (onSelectListener != null) onSelectListener.onSelected(new TreeSet<>(selected));
        });
        return view;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public interface OnTagClickListener {
        /** true when the tap is handled, so the tag's selection is left as it is. */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
