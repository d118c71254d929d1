/*
 * Prepares the cast screen before discovery: it colours the status bar with the activity's theme
 * colour, then binds the cast SDK with the application context. With a null window only the
 * binding happens.
 */
package com.live.qiusuba

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.hpplay.sdk.source.api.LelinkSourceSDK

/** Starts the cast screen: its status bar in the screen's colour, and the cast SDK bound. */
class ScreenCastStartCoroutine(val window: Window?, val activity: ScreenCastActivity) {

    suspend operator fun invoke() {
        window?.statusBarColor = Color(activity.themeColor).toArgb()
        LelinkSourceSDK.getInstance().bindSdk(activity.applicationContext)
    }
}
