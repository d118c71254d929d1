/*
 * One suspend Retrofit call that fetches domain.json relative to the base URL the service was
 * built on.
 */
package api

import com.live.qiusuba.remote.resp.GetDomainResponse
import retrofit2.http.GET

/** The configuration host: names the API host (domain) and the channel host (ipdomain). */
interface GiteeApi {
    @GET("domain.json")
    suspend fun getDomain(): GetDomainResponse
}
