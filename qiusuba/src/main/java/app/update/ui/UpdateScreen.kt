package app.update.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.live.qiusuba.R

/**
 * The splash screen: its background and icon; with show (a newer version on the server) the prompt to
 * update from downloadUrl. The download and onInstallClicked (the APK's path) join with the update issue.
 */
@Composable
fun updateScreen(show: Boolean, downloadUrl: String, onInstallClicked: (String) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painterResource(R.drawable.splash_bg), contentDescription = null, contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        Image(
            painterResource(R.drawable.splash_icon), contentDescription = null, contentScale = ContentScale.Fit,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 80.dp).size(130.dp, 156.dp)
        )
        if (show) {
            Box(modifier = Modifier.align(Alignment.Center).padding(horizontal = 24.dp, vertical = 32.dp)) {
                Image(painterResource(R.drawable.bg_app_download), contentDescription = null)
                Text("立即更新火影APP", color = Color.White, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
