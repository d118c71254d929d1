package com.live.shuoqiudi.utils;

import android.content.Context;

public class SystemUtils {
    /** dp 转 px */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
