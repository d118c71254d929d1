/*
 * Extends FlowLayout from the flowlayout library with no changes, naming it in this package.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * 流式布局：标签按行排列，放不下时换行（搜索历史、热搜）
 */
public class ZFlowLayout extends FlowLayout {
    public ZFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
