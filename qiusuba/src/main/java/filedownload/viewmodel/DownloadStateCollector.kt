/*
 * Forwards each download state from the save flow into the view model's uiState, so observers see
 * the most recently emitted state.
 */
package filedownload.viewmodel

import filedownload.viewmodel.FileDownloadViewModel.DownloadState
import filedownload.viewmodel.FileDownloadViewModel.DownloadState as DownloadUiState
import kotlinx.coroutines.flow.FlowCollector

class DownloadStateCollector(private val viewModel: FileDownloadViewModel) : FlowCollector<FileDownloadViewModel.DownloadState> {
    override suspend fun emit(value: DownloadState) {
        // DownloadUiState is the same type imported under a second name, so each branch rebuilds
        // an equivalent state.
        val uiState = when (value) {
            is DownloadState.Progress -> DownloadUiState.Progress(value.progress)
            is DownloadState.Failure -> DownloadUiState.Failure(value.error)
            DownloadState.Finished -> DownloadUiState.Finished
        }
        viewModel.uiState.value = uiState
    }
}
