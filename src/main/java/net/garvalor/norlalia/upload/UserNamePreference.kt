/*
 * Persists the user name under a single preference key. get returns null when no name has been
 * saved.
 */
package net.garvalor.norlalia.upload

import android.content.Context
import net.garvalor.norlalia.common.Preference

class UserNamePreference(context: Context) : Preference(context) {

    fun put(userName: String) {
        editor.putString(KEY_USER_NAME, userName)
        editor.apply()
    }

    fun get(): String? = sharedPreferences.getString(KEY_USER_NAME, null)

    companion object {

        private const val KEY_USER_NAME = "user_name"
    }
}
