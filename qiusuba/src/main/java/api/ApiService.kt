package api

import com.live.qiusuba.remote.resp.Get006Response
import com.live.qiusuba.remote.resp.Get020Response
import com.live.qiusuba.remote.resp.GetCategoryLabelsResp
import com.live.qiusuba.remote.resp.GetChannelFromIpResp
import com.live.qiusuba.remote.resp.GetCheckUpdateResponse
import com.live.qiusuba.remote.resp.HotSuggestionsResp
import com.live.qiusuba.remote.resp.MediaSearchResp
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The API host's calls. */
interface ApiService {
    /** One page of a category (type_id), filtered by one label value: jie, year, sort, type or tid. */
    @GET("moive-api/cate-index.html")
    suspend fun fetch(
        @Query("type_id") type: String, @Query("page") pg: Int,
        @Query("jie") s1: String?, @Query("year") s2: String?, @Query("sort") s3: String?,
        @Query("type") s4: String?, @Query("tid") s5: String?
    ): MediaSearchResp

    @GET("moive-api/req-get.html?reqType=006")
    suspend fun get006(): Get006Response

    @GET("moive-api/req-get.html?reqType=020")
    suspend fun get020(): Get020Response

    @GET("moive-api/category-labels.html")
    suspend fun getCategoryLabels(@Query("type") type: String): GetCategoryLabelsResp

    /** reqType 024 on the channel host, a full URL. */
    @GET
    suspend fun getChannelFromIp(@Url url: String): GetChannelFromIpResp

    @GET("moive-api/check-update.html")
    suspend fun checkUpdate(): GetCheckUpdateResponse

    /** One page of the media whose titles hold text. */
    @GET("moive-api/search.html")
    suspend fun search(@Query("wd") text: String, @Query("page") page: Int): MediaSearchResp

    /** The most watched titles. */
    @GET("moive-api/hot-search.html")
    suspend fun getHotSuggestions(): HotSuggestionsResp
}
