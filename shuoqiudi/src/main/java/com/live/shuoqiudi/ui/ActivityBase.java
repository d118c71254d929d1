/*
 * Each screen adds itself to AppManagerXQ in onCreate, after the framework's own setup, and
 * removes itself in onDestroy. This keeps AppManagerXQ's list matching the live screens, and the
 * launch helpers call its currentActivity() to get a Context.
 */
package com.live.shuoqiudi.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.shuoqiudi.utils.AppManagerXQ;

/**
 * Base of the app's screens: keeps each in AppManagerXQ while it lives.
 */
public class ActivityBase extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManagerXQ.get().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManagerXQ.get().removeActivity(this);
    }
}
