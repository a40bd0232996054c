/*
 * Stores the Twitter posting flag in a private SharedPreferences file and reads it as false when
 * it has never been set.
 */
package net.garvalor.norlalia.infra

import android.content.Context
import android.content.SharedPreferences
import net.garvalor.norlalia.domain.service.PreferenceService

class PreferenceServiceImpl(private val context: Context) : PreferenceService {
    /**
     * Lazy, so the file is opened on the first flag access rather than at construction.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("norlalia", Context.MODE_PRIVATE)
    }

    override var isPostWithTwitter: Boolean
        get() = preferences.getBoolean("post_with_twitter", false)
        set(value) = preferences.edit().putBoolean("post_with_twitter", value).apply()
}
