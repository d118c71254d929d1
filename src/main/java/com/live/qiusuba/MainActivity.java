package com.live.qiusuba;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import ui.MainContent;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole screen is the shared MainContent composable; no extras are read.
        b.h_2.a(this, MainContent.content);
    }
}
