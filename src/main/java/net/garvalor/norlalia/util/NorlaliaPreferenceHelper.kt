/*
 * Adds typed get and set operators on SharedPreferences keyed by NorlaliaPreferenceKey, plus an
 * object exposing the app's private preference file and key removal. The supported types are
 * String, Int, Boolean, Float and Long, and any other type throws UnsupportedOperationException.
 */
package net.garvalor.norlalia.util

import android.content.Context
import android.content.SharedPreferences
import net.garvalor.norlalia.NorlaliaApplication

private inline operator fun <reified T> SharedPreferences.get(
        key: NorlaliaPreferenceKey,
        defaultValue: T? = null): T? {

    @Suppress("UNCHECKED_CAST")
    return with(key.value) {
        // Dispatches on the reified type, so the caller must fix T; a missing default becomes 0,
        // false or null according to that type.
        when (T::class) {
            String::class -> getString(this, defaultValue as? String)
            Int::class -> getInt(this, defaultValue as? Int ?: 0)
            Boolean::class -> getBoolean(this, defaultValue as? Boolean ?: false)
            Float::class -> getFloat(this, defaultValue as? Float ?: 0f)
            Long::class -> getLong(this, defaultValue as? Long ?: 0L)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
            as T?
}

operator fun SharedPreferences.set(
        key: NorlaliaPreferenceKey, value: Any?) {
    // A null value goes through putString, which with null removes the key.
    if (value == null || value is String) {
        edit { putString(key.value, value as String?) }
    } else if (value is Int) {
        edit { putInt(key.value, value) }
    } else if (value is Boolean) {
        edit { putBoolean(key.value, value) }
    } else if (value is Float) {
        edit { putFloat(key.value, value) }
    } else if (value is Long) {
        edit { putLong(key.value, value) }
    } else {
        throw UnsupportedOperationException("Not yet implemented")
    }
}

private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    operation(editor)
    // apply writes asynchronously, so set returns before the value reaches disk, though later
    // reads see it at once.
    editor.apply()
}

object NorlaliaPreferenceHelper {
    val pref =
            NorlaliaApplication.context.getSharedPreferences("norlalia", Context.MODE_PRIVATE)

    fun clear(key: NorlaliaPreferenceKey) {
        pref.edit().remove(key.value).apply()
    }
}
