/*
 * Declares a small settings store whose default typed helpers all read and write one
 * SharedPreferences file. Implementers supply only a Context and the user-name and Twitter-posting
 * members, built on those helpers.
 */
package net.garvalor.norlalia.infra.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Shared helpers for implementations. Every value is kept in the private "norlalia" preferences
 * file.
 */
interface Preference {

    val context: Context

    /**
     * Absent keys read as false, while getString gives null for them.
     */
    fun getBoolean(key: String): Boolean {
        return getSharedPreferences().getBoolean(key, false)
    }

    fun getString(key: String): String? {
        return getSharedPreferences().getString(key, null)
    }

    /**
     * Each put uses a fresh editor and apply(), so the value is visible at once while the disk
     * write runs in the background.
     */
    fun putBoolean(key: String, value: Boolean) {
        getEditor().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String) {
        getEditor().putString(key, value).apply()
    }

    fun getUserName(): String?

    fun setUserName(userName: String)

    var isPostWithTwitter: Boolean

    private fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences("norlalia", Context.MODE_PRIVATE)
    }

    private fun getEditor(): SharedPreferences.Editor {
        return getSharedPreferences().edit()
    }
}
