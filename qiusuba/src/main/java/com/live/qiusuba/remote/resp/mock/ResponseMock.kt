/*
 * Returns a fixed update-check response after a two-second suspend, parsed from embedded JSON
 * through the shared Global.GSON instance.
 */
package com.live.qiusuba.remote.resp.mock

import com.live.qiusuba.data.Global
import com.live.qiusuba.remote.resp.GetCheckUpdateResponse
import kotlinx.coroutines.delay
import java.lang.reflect.Type

object ResponseMock {

    private fun <T> data(
        s: String,
        c: Class<T>,
    ): T {
        // trimIndent strips the raw string's common indentation before parsing.
        return Global.GSON.fromJson(s.trimIndent(), c as Type)
    }

    suspend fun getCheckUpdateResponse(): GetCheckUpdateResponse {
        delay(2000)
        return data("""
            {"code":0,"data":{"downLoadUrl":"http://192.168.0.102:1912/app-release-v1.0-20230504142847.apk","version":2}}
        """, GetCheckUpdateResponse::class.java)
    }

}
