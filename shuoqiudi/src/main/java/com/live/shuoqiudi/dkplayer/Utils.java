/*
 * Detaches a view from its ViewGroup parent; a null view, or a parent that is not a ViewGroup,
 * leaves everything untouched.
 */
package com.live.shuoqiudi.dkplayer;

import android.view.View;
import android.view.ViewGroup;

public class Utils {

    /** Takes the view out of its parent, if it has one, so that it can be added elsewhere. */
    public static void removeViewFormParent(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
}
