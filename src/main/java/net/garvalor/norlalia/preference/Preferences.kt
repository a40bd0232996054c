/*
 * Gives implementers typed put and read helpers over one SharedPreferences file, which is opened
 * from context under preferenceName. Implementers supply only those two values. Every put saves
 * through apply, and every read returns the caller's default when the key is absent.
 */
package net.garvalor.norlalia.preference

import android.content.Context
import android.content.SharedPreferences

interface Preferences {

    val context: Context

    val preferenceName: String

    /**
     * The getter calls getSharedPreferences on every access, so each helper works on the
     * app-private file named preferenceName.
     */
    val sharedPreference: SharedPreferences
        get() = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    fun contains(key: String): Boolean {
        return sharedPreference.contains(key)
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background without
     * reporting failure.
     */
    fun put(key: String, value: Boolean) {
        sharedPreference.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Int) {
        sharedPreference.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: Long) {
        sharedPreference.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: Float) {
        sharedPreference.edit().putFloat(key, value).apply()
    }

    fun put(key: String, default: String) {
        sharedPreference.edit().putString(key, default).apply()
    }

    /**
     * Android throws ClassCastException if the key holds a value of a different type.
     */
    fun read(key: String, defaultValue: Boolean): Boolean {
        return sharedPreference.getBoolean(key, defaultValue)
    }

    fun read(key: String, defaultValue: Int): Int {
        return sharedPreference.getInt(key, defaultValue)
    }

    fun read(key: String, defaultValue: Long): Long {
        return sharedPreference.getLong(key, defaultValue)
    }

    fun read(key: String, defaultValue: Float): Float {
        return sharedPreference.getFloat(key, defaultValue)
    }

    /**
     * Kotlin treats getString's result as nullable, so orEmpty turns a null into an empty string.
     */
    fun read(key: String, default: String): String {
        return sharedPreference.getString(key, default).orEmpty()
    }
}
