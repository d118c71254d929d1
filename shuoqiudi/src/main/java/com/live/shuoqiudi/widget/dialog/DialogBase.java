/*
 * Only passes the theme on to Dialog; subclasses supply the content.
 */
package com.live.shuoqiudi.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs, each with its theme.
 */
public class DialogBase extends Dialog {

    public DialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }
}
