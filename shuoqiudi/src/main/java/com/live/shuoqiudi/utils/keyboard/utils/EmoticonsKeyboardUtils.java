/*
 * Converts one fixed height in dp to pixels for the current display.
 */
package com.live.shuoqiudi.utils.keyboard.utils;

import android.content.Context;
import android.util.TypedValue;

/** Sizes of the emoticon keyboard. */
public class EmoticonsKeyboardUtils {
    private static final int DEF_KEYBOARD_HEIGHT_DP = 240;

    /** The emoticon panel's height before the soft keyboard's is known, in pixels. */
    public static int getDefKeyboardHeight(Context context) {
        // applyDimension multiplies by the display density: on a density-2 screen, 240 dp gives
        // 480 px, and the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEF_KEYBOARD_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
    }
}
