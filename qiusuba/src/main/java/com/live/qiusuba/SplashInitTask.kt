/*
 * Runs the app's startup sequence for the splash screen. It initialises the remote services, looks
 * up a domain by the device's IP when none is stored, and configures the `GsConfig`/`GsManager`
 * SDK with it as the install channel. It then checks for an update and either raises the update
 * prompt or opens `MainActivity`. Each step runs only after the previous one succeeds; a failure
 * shows a message and stops.
 */
package com.live.qiusuba

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.getui.gs.ias.core.GsConfig
import com.getui.gs.sdk.GsManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.remote.AppServices
import util.Preference
import util.Toasts

/**
 * Acts as a `suspend (CoroutineScope) -> Unit` so it can be given directly as an effect block. The
 * scope argument is ignored in favour of the constructor's scope.
 */
class SplashInitTask(
    activity: SplashActivity,
    scope: CoroutineScope,
    domainRef: Ref.ObjectRef<String>,
    domainPreference: Preference<String>,
    downloadUrlState: MutableState<String>,
    showUpdateState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    private val activity: SplashActivity
    private val scope: CoroutineScope
    private val domainRef: Ref.ObjectRef<String>
    private val domainPreference: Preference<String>
    private val downloadUrlState: MutableState<String>
    private val showUpdateState: MutableState<Boolean>

    init {
        this.activity = activity
        this.scope = scope
        this.domainRef = domainRef
        this.domainPreference = domainPreference
        this.downloadUrlState = downloadUrlState
        this.showUpdateState = showUpdateState
    }

    /** The splash screen's LaunchedEffect runs the task. */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        // An initialisation failure gets its own error message, with a null message text, and ends
        // the run.
        try {
            AppServices.init()
        } catch (e: Exception) {
            Toasts.showError(activity, scope, null)
            return Unit
        }

        // Cancellation is rethrown so that a cancelled effect ends quietly. Every other exception
        // shows the generic failure text.
        try {
        // The lookup only runs when no domain is known yet. Writing through the `Ref` updates the
        // caller's copy too.
        if ("" == domainRef.element) {
            val ip = activity.getIpv4()
            val url =
                "http://${AppServices.ipDomain}/moive-api/req-get.html?reqType=024&ip=$ip"
            val ipResp = AppServices.service!!.getChannelFromIp(url)
            if (ipResp.isError) {
                Toasts.showError(activity, scope, ipResp.msg)
                return Unit
            }
            domainRef.element = ipResp.domain
            // An empty reply is not persisted.
            if ("" != domainRef.element) {
                domainPreference.save(domainRef.element)
            }
        }

        // Falls back to a fixed channel name when the lookup gave no domain.
        val channel = if ("" == domainRef.element) "火影" else domainRef.element
        GsConfig.setInstallChannel(channel)
        GsManager.getInstance().init(activity)

        val versionResp = AppServices.service!!.checkUpdate()
        if (versionResp.isError) {
            Toasts.showError(activity, scope, versionResp.msg)
            return Unit
        }

        // The download URL is stored before the comparison, so it is ready if the prompt shows.
        downloadUrlState.value = versionResp.data.downLoadUrl
        // Compared with the server's version: server 5 raises the prompt, while 4 or lower
        // continues to the main screen.
        val localVersion = 4
        if (localVersion < versionResp.data.version) {
            showUpdateState.value = true
        } else {
            SplashActivity.handleUpdate(activity, scope)
            // Finishing the splash activity keeps the back button from returning to it.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toasts.show(activity, "网络请求失败")
            return Unit
        }

        return Unit
    }
}
