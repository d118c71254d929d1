/*
 * An AppCompatTextView subclass with no behaviour beyond the XML constructor.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The text of the player's ad bands (AdvController). */
public class MyTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
