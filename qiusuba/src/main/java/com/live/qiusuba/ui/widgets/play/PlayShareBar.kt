/*
 * Shows a full-size row with one share button at its end. Tapping the button copies a fixed link
 * to the clipboard and toasts a confirmation.
 */
package com.live.qiusuba.ui.widgets.play

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.live.qiusuba.R
import dimens.Dimens
import util.Toasts
import util.findActivity

@Composable
fun ShareBar() {
    // Read during composition, because the click lambda later runs outside it.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconTitleButton(iconId = R.drawable.ib_5, title = "分享") {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label is null, and setting the primary clip replaces whatever the clipboard
            // held.
            cmb.setPrimaryClip(ClipData.newPlainText(null, "http://www.app-share.example/"))
            // If findActivity returns null, the text is still copied but no toast appears.
            context.findActivity()?.let { Toasts.show(it, "复制成功") }
        }
    }
}
