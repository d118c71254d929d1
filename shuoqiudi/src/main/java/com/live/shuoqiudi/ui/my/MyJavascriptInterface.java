/*
 * Wraps the activity given at construction in a final field and has no methods of its own.
 */
package com.live.shuoqiudi.ui.my;

import android.app.Activity;

/**
 * The JS object ("injectedObject") that MyActivity hands its H5 page; it holds the page's activity.
 */
public class MyJavascriptInterface {
    private final Activity activity;

    public MyJavascriptInterface(Activity activity) {
        this.activity = activity;
    }
}
