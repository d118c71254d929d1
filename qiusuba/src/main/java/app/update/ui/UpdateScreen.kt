/*
 * Shows the splash backdrop and, when an update is offered, runs an APK download through
 * FileDownloadViewModel. updateScreen reads the view model's uiState on each composition and
 * passes it to downloadStateContent, which picks a panel by state: the prompt before any download,
 * a progress bar, an error with retry, or success. The prompt and the retry both start a
 * DownloadFileCoroutine on the view model's scope on the IO dispatcher, writing to the same
 * apkPath. On Finished, the install callback runs once by itself and again on each button tap.
 */
package app.update.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.live.qiusuba.R
import filedownload.viewmodel.DownloadFileCoroutine
import filedownload.viewmodel.FileDownloadViewModel
import filedownload.viewmodel.FileDownloadViewModel.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.Palette

/**
 * The splash screen: its background and icon; with show (a newer version on the server) the prompt to
 * update, which downloads downloadUrl to tmp_hy.apk, shows its progress, then the install (onInstallClicked
 * with the APK's path) or the failure with a retry.
 */
@Composable
fun updateScreen(show: Boolean, downloadUrl: String, onInstallClicked: (String) -> Unit) {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so the download
    // state outlives recompositions and configuration changes.
    val viewModel: FileDownloadViewModel = viewModel()
    // Every download writes to this one fixed file in the app's external files directory, and the
    // same path is passed to the install callback.
    val apkPath = "${LocalContext.current.getExternalFilesDir(null)}/tmp_hy.apk"
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painterResource(R.drawable.splash_bg), contentDescription = null, contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        Image(
            painterResource(R.drawable.splash_icon), contentDescription = null, contentScale = ContentScale.Fit,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 80.dp).size(130.dp, 156.dp)
        )
        // The backdrop and icon are always drawn; only the update panel depends on show.
        if (show) {
            // Reading uiState.value here makes the screen recompose whenever the view model sets a
            // new state.
            downloadStateContent(
                viewModel.uiState.value,
                onRetry = {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // The coroutine object is built and invoked at once on Dispatchers.IO, so
                        // the download stays off the main thread. It is given the view model,
                        // whose uiState this screen reads.
                        DownloadFileCoroutine(viewModel, downloadUrl, apkPath)()
                    }
                },
                onInstall = { onInstallClicked(apkPath) },
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp).align(Alignment.Center)
            )
        }
    }
}

/** Before the download (null) the prompt, which starts it; then its progress, its failure or its success. */
@Composable
private fun downloadStateContent(
    downloadState: DownloadState?, onRetry: () -> Unit, onInstall: () -> Unit, modifier: Modifier = Modifier
) {
    Column(
        modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null and the three DownloadState kinds are all handled, so every state shows a panel.
        when (downloadState) {
            // The prompt gets onRetry, so the first download starts the same way as a retry.
            null -> installPrompt(onRetry)
            is DownloadState.Progress -> progressScreen(downloadState.progress)
            is DownloadState.Failure -> errorScreen(onRetry)
            // Finished is matched as a single object, while Progress and Failure are matched by
            // type because they carry data.
            DownloadState.Finished -> {
                // Keyed on Unit, the effect runs onInstall once when this branch enters
                // composition, and again only if the branch leaves and comes back. The success
                // button stays available to install by hand.
                LaunchedEffect(Unit) { onInstall() }
                successScreen(onInstall)
            }
        }
    }
}

/**
 * A 55dp full-width banner image with the update text over it; the whole banner is the tap target.
 */
@Composable
private fun installPrompt(onInstall: () -> Unit) {
    Box(Modifier.fillMaxWidth().height(55.dp).clickable(onClick = onInstall), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.bg_app_download), contentDescription = null, modifier = Modifier.fillMaxSize())
        Text("立即更新火影APP", color = Color.White, style = MaterialTheme.typography.body2)
    }
}

@Composable
private fun progressScreen(progress: Int) {
    // progress is a percentage from 0 to 100, shown as for example "下载进度 42%".
    Text("下载进度 $progress%", color = Color.White, style = MaterialTheme.typography.subtitle1)
    Spacer(Modifier.height(8.dp))
    // The indicator takes a fraction, so 42 becomes 0.42.
    LinearProgressIndicator(progress / 100f, Modifier.fillMaxWidth(), color = Palette.Primary)
}

/**
 * The failure panel and the success panel differ only in message, button label and action.
 */
@Composable
private fun errorScreen(onRetry: () -> Unit) = textAndButton("网络异常下载失败", "重试", onRetry)

@Composable
private fun successScreen(onInstall: () -> Unit) = textAndButton("下载成功", "去安装", onInstall)

/** A line of text over a 120 dp button in the app's colour. */
@Composable
private fun textAndButton(text: String, button: String, onClick: () -> Unit) {
    // The text, spacer and button are emitted straight into the caller's Column, which stacks and
    // centres them.
    Text(text, color = Color.White, style = MaterialTheme.typography.subtitle1)
    Spacer(Modifier.height(8.dp))
    Button(
        onClick, Modifier.width(120.dp), colors = ButtonDefaults.buttonColors(backgroundColor = Palette.Primary)
    ) { Text(button) }
}
