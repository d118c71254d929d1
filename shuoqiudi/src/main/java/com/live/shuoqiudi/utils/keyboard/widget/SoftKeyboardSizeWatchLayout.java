package com.live.shuoqiudi.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SoftKeyboardSizeWatchLayout extends android.widget.RelativeLayout {

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
