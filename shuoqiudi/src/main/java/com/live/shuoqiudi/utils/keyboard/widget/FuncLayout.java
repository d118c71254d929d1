package com.live.shuoqiudi.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The panel under the chat field where the emoticon and function views open. */
public class FuncLayout extends android.widget.LinearLayout {

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes every open panel. */
    public void hideAllFuncView() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }
}
