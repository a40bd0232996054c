package prefs

import android.content.SharedPreferences

/**
 * String and boolean reads and writes on one SharedPreferences file, for the settings classes
 * that implement it.
 */
interface SharedPrefs {
    val preferences: SharedPreferences

    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
