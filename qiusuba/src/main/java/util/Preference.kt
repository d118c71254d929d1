package util

import android.content.Context

/** One stored setting of type T (String, Int or Long) under key, default when not stored yet. */
class Preference<T>(context: Context, private val key: String, private val default: T) {
    private val prefs = context.getSharedPreferences("preference", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun get(): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        else -> prefs.getString(key, default as String?)
    } as T

    fun set(value: T) = save(value)

    fun save(value: T) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }
}
