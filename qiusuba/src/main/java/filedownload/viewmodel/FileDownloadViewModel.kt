/*
 * Keeps the download state in Compose state, so screens that read uiState recompose on each new
 * Progress, Failure or Finished value.
 */
package filedownload.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The update screen's download: uiState is null until a download starts, then its latest state. */
class FileDownloadViewModel : ViewModel() {
    val uiState = mutableStateOf<DownloadState?>(null)

    sealed class DownloadState {
        data class Progress(val progress: Int) : DownloadState()
        data class Failure(val error: Throwable) : DownloadState()
        object Finished : DownloadState()
    }
}
