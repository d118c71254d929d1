package com.live.qiusuba;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import app.ui2.AppComposables;

import kotlin.jvm.functions.Function2;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole screen is the shared app content composable; no extras are read.
        ComponentActivityKt.setContent(this, null, (Function2) AppComposables.appContent);
    }
}
