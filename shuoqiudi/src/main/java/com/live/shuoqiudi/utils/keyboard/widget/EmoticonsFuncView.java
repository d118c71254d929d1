package com.live.shuoqiudi.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EmoticonsFuncView extends android.widget.FrameLayout {

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
