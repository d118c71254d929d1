/*
 * Returns a fixed update-check response after a pause, parsing embedded JSON with the app's shared
 * Gson instance rather than calling a server.
 */
package com.live.qiusubasdk.remote.resp.mock

import com.live.qiusubasdk.data.Global
import com.live.qiusubasdk.remote.resp.GetCheckUpdateResponse
import kotlinx.coroutines.delay
import java.lang.reflect.Type

object ResponseMock {
    private fun <T> data(s: String, c: Class<T>): T {
        // The raw string literal's surrounding whitespace is trimmed before parsing.
        return Global.INSTANCE.getGSON().fromJson(s.trim(), c as Type)
    }

    suspend fun getCheckUpdateResponse(): GetCheckUpdateResponse {
        // Suspends for two seconds, so callers must run inside a coroutine.
        delay(2000L)
        return data(
            """
            {"code":0,"data":{"downLoadUrl":"http://203.0.113.10:1912/app-release-v1.0-20230504142847.apk","version":2}}
        """, GetCheckUpdateResponse::class.java
        )
    }
}
