package app.remote

import android.util.Log
import api.ApiService
import api.GiteeApi

object AppServices {

    val giteeApi = ServiceFactory.create(GiteeApi::class.java, "https://gitee.com")

    var service: ApiService? = null

    lateinit var ipDomain: String

    suspend fun request(
        type: String, pg: Int,
        s1: String? = null, s2: String? = null, s3: String? = null,
        s4: String? = null, s5: String? = null
    ): Any? {
        Log.d(
            "ACCCCCCC",
            "参数 type:$type, pg:$pg, s1:$s1, s2:$s2, s3:$s3, s4:$s4, s5:$s5"
        )
        // Throws a NullPointerException if initServiceApi has not completed, because service stays
        // null until then.
        return service!!.fetch(type, pg, s1, s2, s3, s4, s5)
    }

    /** Loads the domain config and creates [service] for the returned host. */
    suspend fun initServiceApi() {
        val result = giteeApi.getDomain()
        ipDomain = result.ipdomain
        service = ServiceFactory.create(ApiService::class.java, "https://${result.domain}")
    }
}
