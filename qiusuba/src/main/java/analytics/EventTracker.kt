package analytics

import android.util.Log

/** The app's analytics events (event, button, label); no analytics service is reached here, so each is logged. */
object EventTracker {
    @JvmStatic
    fun track(event: String, button: String, label: String) {
        Log.i("EventTracker", "$event|$button|$label")
    }
}
