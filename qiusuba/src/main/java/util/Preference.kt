/*
 * Reads and writes one value in the shared "preference" file, picking the typed getter or putter
 * from the runtime type of the default or of the value.
 */
package util

import android.content.Context
import org.json.JSONArray

/** One stored setting of type T (String, Int, Long or List<String>) under key, default when not stored yet. */
class Preference<T>(context: Context, private val key: String, private val default: T) {
    private val prefs = context.getSharedPreferences("preference", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun get(): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        // A list is kept as a JSON array of its strings
        is List<*> -> prefs.getString(key, null)?.let { JSONArray(it) }?.let { a -> List(a.length()) { a.getString(it) } } ?: default
        else -> prefs.getString(key, default as String?)
    } as T

    /**
     * set and save do the same thing; apply writes to disk in the background and returns at once.
     */
    fun set(value: T) = save(value)

    fun save(value: T) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is List<*> -> editor.putString(key, JSONArray(value).toString())
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }
}
