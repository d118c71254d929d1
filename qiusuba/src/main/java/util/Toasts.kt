/*
 * Toast helpers that skip empty messages, plus a walk up a context's wrapper chain to find its
 * activity.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Toasts {
    /** Shows msg as a short toast; a null or empty message shows nothing. */
    fun show(activity: Activity, msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    /** Shows an error from a coroutine on the main thread; null stands for a failed request. */
    fun showError(activity: Activity, scope: CoroutineScope, msg: String?) {
        // Launched on Main because a Toast needs the main thread; the launch belongs to scope, so
        // a cancelled scope shows nothing.
        scope.launch(Dispatchers.Main) { show(activity, msg ?: "网络请求失败") }
    }
}

/** The activity that this context is, or wraps; null when there is none. */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
