/*
 * Small view helpers: the text of the agreement line, changes to visibility that ignore null, and
 * conversion from dp to pixels.
 */
package com.live.shuoqiudi.utils;

import android.view.View;
import android.content.Context;
import android.widget.TextView;

import com.live.shuoqiudi.R;

/**
 * View helpers shared by the screens.
 */
public class ViewTool {

    /**
     * The login screens' line under the button: logging in means agreeing to the user agreement and privacy policy.
     */
    public static void setTextView4AgreeTips(TextView textView) {
        // Sets plain text from a string resource.
        textView.setText(R.string.agree_tips);
    }

    public static void visible(View view) {
        // A null view is ignored rather than throwing.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void gone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Math.round rounds halves up: 10dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
