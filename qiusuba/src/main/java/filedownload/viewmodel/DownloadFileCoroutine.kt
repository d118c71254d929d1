/*
 * Runs one download by fetching the URL synchronously through AppServices, then collecting the
 * file-saving flow into a collector that updates the view model's state.
 */
package filedownload.viewmodel

import app.remote.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class DownloadFileCoroutine(private val viewModel: FileDownloadViewModel, private val downloadUrl: String, private val filePath: String) {

    suspend operator fun invoke() {
        val apiService = AppServices.service!!

        val response = apiService.download(downloadUrl).execute()
        val saveFileCoroutine = SaveFileCoroutine(filePath, response)
        // flowOn moves the file writing onto Dispatchers.IO, while collection stays in the
        // caller's context.
        val flow = saveFileCoroutine().flowOn(Dispatchers.IO)
        flow.collect(DownloadStateCollector(viewModel))
    }
}
