/*
 * Logs analytics events to logcat and copies each label group's selected value into a CategoryInfo
 * filter; the two track overloads share no state.
 */
package analytics

import android.util.Log
import model.CategoryInfo
import model.CategoryLabelGroup

/** The app's analytics events (event, button, label); no analytics service is reached here, so each is logged. */
object EventTracker {
    @JvmStatic
    fun track(event: String, button: String, label: String) {
        Log.i("EventTracker", "$event|$button|$label")
    }

    /**
     * Keeps each label group's chosen value in info, the filter of the category page's requests: 年份 (type 1) the
     * year, 类型 (type 3) the sub-type, type 4 the class. Groups of other types have no field there.
     */
    fun track(info: CategoryInfo, groups: List<CategoryLabelGroup>) {
        for (group in groups) {
            // selected indexes labels by position, so an out-of-range value such as -1 gives null
            // through getOrNull and clears that filter field instead of throwing; a type 1 group
            // with selected 2 writes labels[2].value to media_year.
            val value = group.labels.getOrNull(group.selected)?.value
            when (group.type) {
                1 -> info.media_year = value
                3 -> info.media_sub = value
                4 -> info.media_class = value
            }
        }
    }
}
