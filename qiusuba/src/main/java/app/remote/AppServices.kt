package app.remote

import android.util.Log
import api.ApiService
import api.CsdnApi
import api.GiteeApi
import com.live.qiusuba.remote.resp.Get006Response
import com.live.qiusuba.remote.resp.Get020Response
import com.live.qiusuba.remote.resp.GetCategoryLabelsResp
import com.live.qiusuba.remote.resp.MediaSearchResp

object AppServices {

    // The system property qiusuba.host names another configuration host (and IP lookup).
    private val configHost = System.getProperty("qiusuba.host") ?: "https://gitee.com"

    val giteeApi = ServiceFactory.create(GiteeApi::class.java, configHost)

    val csdnApi = ServiceFactory.create(CsdnApi::class.java, System.getProperty("qiusuba.host") ?: "https://searchplugin.csdn.net")

    var service: ApiService? = null

    lateinit var ipDomain: String

    suspend fun request(
        type: String, pg: Int,
        s1: String? = null, s2: String? = null, s3: String? = null,
        s4: String? = null, s5: String? = null
    ): MediaSearchResp {
        Log.d(
            "ACCCCCCC",
            "参数 type:$type, pg:$pg, s1:$s1, s2:$s2, s3:$s3, s4:$s4, s5:$s5"
        )
        // Throws a NullPointerException if init has not completed, because service stays
        // null until then.
        return service!!.fetch(type, pg, s1, s2, s3, s4, s5)
    }

    /** Posters of the home banner (reqType 006). */
    suspend fun request(): Get006Response = service!!.get006()

    /** Label groups of one category, by its code (5738 电影 ...). */
    suspend fun request(id: String): GetCategoryLabelsResp = service!!.getCategoryLabels(id)

    /** Each category's newest and random lists (reqType 020). */
    suspend fun initServiceApi(): Get020Response = service!!.get020()

    /** Loads the domain config and creates [service] for the returned host. */
    suspend fun init() {
        val result = giteeApi.getDomain()
        ipDomain = result.ipdomain
        // The API host is reached with the configuration host's scheme.
        service = ServiceFactory.create(ApiService::class.java, "${configHost.substringBefore(':')}://${result.domain}")
    }
}
