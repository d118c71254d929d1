/*
 * An AppCompatEditText subclass that adds no behaviour; it only passes the context and the XML
 * attributes to its parent.
 */
package com.live.shuoqiudi.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EmoticonsEditText extends androidx.appcompat.widget.AppCompatEditText {

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
