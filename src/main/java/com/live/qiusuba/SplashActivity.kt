package com.live.qiusuba

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.live.qiusuba.data.Global
import com.live.qiusuba.remote.resp.Get006Response
import com.live.qiusuba.remote.resp.Get020Response
import com.live.qiusuba.remote.resp.GetCategoryLabelsResp
import com.live.qiusuba.remote.resp.transform
import app.media.findTagMedia
import app.media.mapMedia
import app.remote.AppServices
import app.theme.AppTheme
import app.ui2.RequestInitDataContinuation
import app.util.Preference
import app.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.net.InetAddress
import java.net.NetworkInterface

class SplashActivity : ComponentActivity() {

    /**
     * Fires all requests concurrently, then applies each result by its position in the list; the
     * when branches depend on that order.
     */
    private suspend fun loadCategories(scope: CoroutineScope) {
        val dataSource = mutableListOf<Any>()
        val dataSourceList = mutableListOf<kotlinx.coroutines.Deferred<Any>>()
        // Each id adds one request, taking indices 2 to 6 in this order.
        val dyLabelsIds = listOf("5738", "5767", "5758", "5749", "5748")

        // Must stay first and second: indices 0 and 1 are cast to Get006Response and
        // Get020Response.
        dataSourceList.add(scope.async { AppServices.request() })
        dataSourceList.add(scope.async { AppServices.initServiceApi() })
        dyLabelsIds.forEach { id ->
            dataSourceList.add(scope.async { AppServices.request(id) })
        }

        // awaitAll keeps list order, not completion order; if any request fails it throws and
        // nothing below is applied.
        dataSource.addAll(dataSourceList.awaitAll())

        dataSource.forEachIndexed { index, data ->
            when (index) {
                0 -> {
                    val respData = data as Get006Response
                    // An error response shows its message and leaves the shared value unchanged.
                    if (respData.isError) {
                        showToast(respData.msg)
                    } else {
                        Global.sharedMedia.poster = (mapMedia("电影", respData.list))
                    }
                }

                1 -> {
                    val respData = data as Get020Response
                    if (respData.isError) {
                        showToast(respData.msg)
                    } else {
                        Global.sharedMedia.dy = (findTagMedia("电影", respData.list))
                        Global.sharedMedia.dsj = (findTagMedia("电视剧", respData.list))
                        Global.sharedMedia.zy = (findTagMedia("综艺", respData.list))
                        Global.sharedMedia.dm = (findTagMedia("动漫", respData.list))
                    }
                }

                2 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        showToast(respData.msg)
                    } else {
                        Global.sharedMedia.dyLabels = (transform(respData.data))
                    }
                }

                3 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        showToast(respData.msg)
                    } else {
                        Global.sharedMedia.dmLabels = (transform(respData.data))
                    }
                }

                4 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        showToast(respData.msg)
                    } else {
                        Global.sharedMedia.zyLabels = (transform(respData.data))
                    }
                }

                5 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        showToast(respData.msg)
                    } else {
                        Global.sharedMedia.dsjLabels = (transform(respData.data))
                    }
                }

                6 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        showToast(respData.msg)
                    } else {
                        Global.sharedMedia.llLabels = (transform(respData.data))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the first non-loopback address without a colon, i.e. IPv4 form, falling back to
     * 0.0.0.0.
     */
    suspend fun getIpv4(): String {
        var ip: String? = null

        // The label exits both loops at the first match, so interface enumeration order decides
        // the result.
        search@ for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
            val addresses = networkInterface.inetAddresses

            for (address in addresses) {
                if (!address.isLoopbackAddress) {
                    val hostAddress = address.hostAddress

                    // IPv6 host addresses contain colons; skipping them keeps only IPv4.
                    if (hostAddress != null && !hostAddress.contains(":")) {
                        ip = hostAddress
                        break@search
                    }
                }
            }
        }

        val ipTemp = ip ?: "0.0.0.0"

        // A site-local address is replaced by the public address reported by the IP service
        if (!InetAddress.getByName(ipTemp).isSiteLocalAddress) {
            return ipTemp
        }

        // Network call; only reached for site-local addresses such as 192.168.1.5.
        val respCsdnIp = AppServices.csdnApi.fetchIp()

        // Any other code falls back to the local address.
        if (respCsdnIp.code == 200) {
            return respCsdnIp.data.ip
        } else {
            return ipTemp
        }
    }

    /**
     * Silences the lint warning for the mutableStateOf calls in setContent, which are not wrapped
     * in remember.
     */
    @SuppressLint("UnrememberedMutableState")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val apkChannelPreference = Preference(this, "APP_CHANNEL", "")
        var apkChannel = apkChannelPreference.get()

        setContent {
            val isReady = mutableStateOf(false)
            val domainHost = mutableStateOf("")
            AppTheme {
                RequestInitDataContinuation(
                    context = this,
                    isReady = isReady,
                    apkChannel = apkChannel,
                    apkChannelPreference = apkChannelPreference,
                    domainHost = domainHost,
                    loadCategory = ::loadCategories
                )
            }
        }
    }

}
