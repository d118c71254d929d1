/*
 * Declares the suspend Retrofit calls the app makes to its API host: category pages, labels, media
 * detail, suggestions, search and the update check. Paths are relative, so the service needs the
 * API host as its base URL; getChannelFromIp and download instead take a full URL. fetch and
 * getCategoryMediaList reach the same cate-index page with different filter parameters. Retrofit
 * leaves null @Query arguments out of the URL, so an unchosen filter adds nothing. A suspend call
 * returns the parsed body and throws on a non-2xx reply or a network failure, so callers must
 * catch; download alone returns a Call that the caller runs itself.
 */
package api

import com.live.qiusuba.remote.resp.Get006Response
import com.live.qiusuba.remote.resp.Get020Response
import com.live.qiusuba.remote.resp.GetCategoryLabelsResp
import com.live.qiusuba.remote.resp.GetChannelFromIpResp
import com.live.qiusuba.remote.resp.GetCheckUpdateResponse
import com.live.qiusuba.remote.resp.GuessYourLikeResp
import com.live.qiusuba.remote.resp.MediaDetailResp
import com.live.qiusuba.remote.resp.HotSuggestionsResp
import com.live.qiusuba.remote.resp.MediaSearchResp
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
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

    /**
     * get006 and get020 reach the same endpoint and differ only in the fixed reqType, each reply
     * parsed into its own response type.
     */
    @GET("moive-api/req-get.html?reqType=006")
    suspend fun get006(): Get006Response

    @GET("moive-api/req-get.html?reqType=020")
    suspend fun get020(): Get020Response

    /**
     * type goes into the query exactly as given; the reply is parsed into GetCategoryLabelsResp.
     */
    @GET("moive-api/category-labels.html")
    suspend fun getCategoryLabels(@Query("type") type: String): GetCategoryLabelsResp

    /** reqType 024 on the channel host, a full URL. */
    @GET
    suspend fun getChannelFromIp(@Url url: String): GetChannelFromIpResp

    /**
     * Takes no parameters; the APK itself is fetched through download, which uses a full URL
     * rather than a path on this host.
     */
    @GET("moive-api/check-update.html")
    suspend fun checkUpdate(): GetCheckUpdateResponse

    /** The update's APK, a full URL, read as it arrives. */
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>

    /** A video's detail: AF1 holds its lines (line key -> episodes) as JSON, AF5 its tags. */
    @GET("moive-api/media-detail.html")
    suspend fun getMediaDetail(@Query("id") id: String): MediaDetailResp

    /** Videos of the same class, for "猜你喜欢". */
    @GET("moive-api/guess-you-like.html")
    suspend fun getGuessYourLike(@Query("class_id") classId: Int): GuessYourLikeResp

    /** One page of a category (label: its code), filtered by the category page's chosen labels. */
    @GET("moive-api/cate-index.html")
    suspend fun getCategoryMediaList(
        @Query("type_id") label: String, @Query("page") page: Int,
        @Query("year") media_year: String?, @Query("lang") audio_lang: String?, @Query("type") media_sub: String?,
        @Query("area") media_area: String?, @Query("tid") media_class: String?
    ): MediaSearchResp

    /** One page of all videos, newest first, for a page that is no category. */
    @GET("moive-api/search-other.html")
    suspend fun searchOther(@Query("page") page: Int): MediaSearchResp

    /** One page of the media whose titles hold text. */
    @GET("moive-api/search.html")
    suspend fun search(@Query("wd") text: String, @Query("page") page: Int): MediaSearchResp

    /** The most watched titles. */
    @GET("moive-api/hot-search.html")
    suspend fun getHotSuggestions(): HotSuggestionsResp
}
