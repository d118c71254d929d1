/*
 * Wraps an already received response in a cold flow. The flow writes the body to filePath and
 * reports progress as an integer percent, then ends with Finished or Failure. Nothing happens
 * until the flow is collected. Each collection deletes any existing file and waits one second
 * before reading.
 */
package filedownload.viewmodel

import filedownload.viewmodel.FileDownloadViewModel.DownloadState
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class SaveFileCoroutine(private val filePath: String, private val response: Response<ResponseBody>) {

    operator fun invoke(): Flow<DownloadState> {
        return flow {
            emit(DownloadState.Progress(0))

            val file = File(filePath)
            if (file.exists()) file.delete()

            delay(1000)

            try {
                // a JSON body is treated as a failed request
                if (response.isSuccessful && response.body()?.contentType()?.subtype != "json") {
                    val body = response.body()!!
                    body.source().inputStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val total = body.contentLength()
                            val buffer = ByteArray(4096)
                            var len: Int
                            var point: Long = 0
                            len = input.read(buffer)
                            // read returns -1 at end of stream; each next chunk is read before the
                            // progress for the current total is emitted.
                            while (len >= 0) {
                                output.write(buffer, 0, len)
                                point += len
                                len = input.read(buffer)

                                // Integer percent, e.g. 2048 of 8192 bytes gives 25; emitted once
                                // per chunk when the length is known.
                                if (total > 0) emit(DownloadState.Progress((100 * point / total).toInt()))
                            }
                        }
                    }
                    emit(DownloadState.Finished)
                } else {
                    emit(DownloadState.Failure(Exception("请求服务失败")))
                }
            } catch (e: Exception) {
                // A null body fails at the !! above and lands here, as does any exception from
                // opening or writing. The flow then ends with Failure, and a partly written file
                // is left on disk.
                emit(DownloadState.Failure(e))
            }
        }
    }
}
