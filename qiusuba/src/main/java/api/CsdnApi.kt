/*
 * A single suspend Retrofit call with a relative path, so the service must be built on the lookup
 * host.
 */
package api

import com.live.qiusuba.remote.resp.CsdnIpResp
import retrofit2.http.GET

/** The IP lookup: the public address the request comes from (code 200). */
interface CsdnApi {
    @GET("api/v1/ip/get")
    suspend fun fetchIp(): CsdnIpResp
}
