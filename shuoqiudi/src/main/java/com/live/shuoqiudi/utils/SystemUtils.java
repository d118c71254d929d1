/*
 * Converts dp to pixels and reads the screen width, both from the context's display metrics.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class SystemUtils {

    /** dp to whole pixels, rounded: 12dp at density 3 is 36px. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the result: 11dp at density 1.5 is 16.5, which gives
        // 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen's width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
