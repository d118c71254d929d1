/*
 * Runs the splash screen. onCreate reads the stored app channel and passes it, with two state
 * holders, to SplashScreen inside AppTheme. loadCategories starts seven requests at once in the
 * caller's scope and waits for all of them. It then writes each successful result into
 * Global.sharedMedia, or shows a toast for each error. getIpv4 finds a local IPv4 address and, if
 * that address is site-local, asks a remote service for the public one.
 */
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
import com.live.qiusuba.remote.resp.GetCategoryLabelsRespKt.transform
import app.home.findTagMedia
import app.home.mapMedia
import app.remote.AppServices
import theme.AppTheme
import androidx.compose.runtime.currentComposer
import util.Preference
import util.Toasts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.net.InetAddress
import java.net.NetworkInterface
import kotlin.jvm.internal.Ref

class SplashActivity : ComponentActivity() {

    /**
     * Results are matched by position. Index 0 is request(), index 1 is initServiceApi(), and
     * label id k of dyLabelsIds lands at index k+2. For example, "5758" is the third id, so it is
     * index 4 and fills zyLabels. Reordering either list without the when branches breaks the
     * casts.
     */
    private suspend fun loadCategories(scope: CoroutineScope) {
        val dataSource = mutableListOf<Any>()
        val dataSourceList = mutableListOf<kotlinx.coroutines.Deferred<Any>>()
        val dyLabelsIds = listOf("5738", "5767", "5758", "5749", "5748")

        dataSourceList.add(scope.async { AppServices.request() })
        dataSourceList.add(scope.async { AppServices.initServiceApi() })
        dyLabelsIds.forEach { id ->
            dataSourceList.add(scope.async { AppServices.request(id) })
        }

        // awaitAll suspends until all seven calls finish and keeps their add order. If any call
        // throws, it rethrows, and no Global field is updated here.
        dataSource.addAll(dataSourceList.awaitAll())

        // Each branch casts to its expected response type. On isError it shows the server message
        // and leaves its Global field unchanged; otherwise it replaces that field. Indices past 6
        // are ignored.
        dataSource.forEachIndexed { index, data ->
            when (index) {
                0 -> {
                    val respData = data as Get006Response
                    if (respData.isError) {
                        Toasts.show(this, respData.msg)
                    } else {
                        Global.sharedMedia.poster = (mapMedia("电影", respData.list))
                    }
                }

                1 -> {
                    val respData = data as Get020Response
                    if (respData.isError) {
                        Toasts.show(this, respData.msg)
                    } else {
                        // All four category lists come from the same response list, filtered by a
                        // different tag.
                        Global.sharedMedia.dy = (respData.list.findTagMedia("电影"))
                        Global.sharedMedia.dsj = (respData.list.findTagMedia("电视剧"))
                        Global.sharedMedia.zy = (respData.list.findTagMedia("综艺"))
                        Global.sharedMedia.dm = (respData.list.findTagMedia("动漫"))
                    }
                }

                2 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        Toasts.show(this, respData.msg)
                    } else {
                        Global.sharedMedia.dyLabels = (transform(respData.data))
                    }
                }

                3 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        Toasts.show(this, respData.msg)
                    } else {
                        Global.sharedMedia.dmLabels = (transform(respData.data))
                    }
                }

                4 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        Toasts.show(this, respData.msg)
                    } else {
                        Global.sharedMedia.zyLabels = (transform(respData.data))
                    }
                }

                5 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        Toasts.show(this, respData.msg)
                    } else {
                        Global.sharedMedia.dsjLabels = (transform(respData.data))
                    }
                }

                6 -> {
                    val respData = data as GetCategoryLabelsResp
                    if (respData.isError) {
                        Toasts.show(this, respData.msg)
                    } else {
                        Global.sharedMedia.llLabels = (transform(respData.data))
                    }
                }

                else -> {}
            }
        }
    }

    suspend fun getIpv4(): String {
        var ip: String? = null

        search@ for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
            val addresses = networkInterface.inetAddresses

            for (address in addresses) {
                if (!address.isLoopbackAddress) {
                    val hostAddress = address.hostAddress

                    // IPv6 literals contain colons, so skipping them keeps only IPv4. The labeled
                    // break stops both loops at the first match.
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

        val respCsdnIp = AppServices.csdnApi.fetchIp()

        if (respCsdnIp.code == 200) {
            return respCsdnIp.data.ip
        } else {
            return ipTemp
        }
    }

    /**
     * Silences the lint warning for the two mutableStateOf calls made inside setContent without
     * remember.
     */
    @SuppressLint("UnrememberedMutableState")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the stored channel, which is empty by default, once at creation. The Preference
        // object itself is also handed to SplashScreen.
        val apkChannelPreference = Preference(this, "APP_CHANNEL", "")
        // A captured var, as the splash content holds it (Ref.ObjectRef)
        val apkChannel = Ref.ObjectRef<String>().apply { element = apkChannelPreference.get() }

        setContent {
            // isReady starts false and domainHost starts empty. Both are passed to SplashScreen as
            // state objects rather than plain values.
            val isReady = mutableStateOf(false)
            val domainHost = mutableStateOf("")
            AppTheme {
                // isReady shows the update screen; domainHost holds its download link
                SplashScreen(this, apkChannel, apkChannelPreference, domainHost, isReady).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * Lets callers outside the class run the private loadCategories.
     */
    companion object {
        /** No newer version: the categories' first data is loaded before the main screen opens. */
        suspend fun handleUpdate(activity: SplashActivity, scope: CoroutineScope) = activity.loadCategories(scope)
    }
}
