/*
 * Gives getItemOffsets a height limit that never binds, so the WebView measures to its whole
 * content.
 */
package com.live.shuoqiudi.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Even spacing (px) between the cells of a grid, at its edges too if includeEdge; none for the first/last items set. */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final boolean mIncludeEdge;
    private int mNoShowStart;
    private int mNoShowEnd;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    /** No spacing for the first start and the last end items. */
    public GridSpaceItemDecoration setNoShowSpace(int start, int end) {
        mNoShowStart = start;
        mNoShowEnd = end;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // The skip range is checked before the layout manager, so skipped items also get no
        // offsets.
        if (position < mNoShowStart || position >= count - mNoShowEnd || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int index = position - mNoShowStart;
        int column = index % spanCount;
        if (mIncludeEdge) {
            // With edges, each cell's left plus right equals spacing*(spanCount+1)/spanCount:
            // spacing 30 with 3 spans gives left/right 30/10, 20/20 and 10/30.
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            if (index < spanCount) {
                // Only the first row gets a top gap; every row gets a bottom gap, so the gaps
                // between rows stay single.
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Without edges, the outer sides get nothing: spacing 30 with 3 spans gives left/right
            // 0/20, 10/10 and 20/0, and only rows after the first get a top gap.
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            if (index >= spanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
