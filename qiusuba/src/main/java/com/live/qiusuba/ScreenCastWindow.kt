/*
 * Hosts the cast screen. On first composition it runs ScreenCastStartCoroutine once, then draws
 * the content on a full-screen surface in the activity's theme colour. The remembered showDialog
 * state is passed down each time, so the dialog flag survives recomposition.
 */
package com.live.qiusuba

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import util.findActivity

/**
 * The cast screen's window: binds the cast SDK once and shows the device list on the theme colour; the exit dialog's
 * flag lives here.
 */
@Composable
fun ScreenCastWindow(activity: ScreenCastActivity, url: String?) {
    val showDialog = remember { mutableStateOf(false) }
    // When no activity is found from the view's context, window is null and the status bar keeps
    // its colour.
    val window = (LocalView.current.context.findActivity() as Activity?)?.window
    // Keyed on Unit, the start runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) { ScreenCastStartCoroutine(window, activity)() }
    Surface(Modifier.fillMaxSize(), color = Color(activity.themeColor)) {
        ScreenCastContentLambda(showDialog, activity, url).invoke(currentComposer, 0)
    }
}
