/*
 * Stores the user name and the post-with-Twitter flag under fixed keys by delegating to the
 * default helpers of Preference.
 */
package net.garvalor.norlalia.infra.preference

import android.content.Context

class PreferenceImpl(override val context: Context) : Preference {

    companion object {
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_POST_WITH_TWITTER = "post_with_twitter"
    }

    /**
     * Returns null until setUserName has been called.
     */
    override fun getUserName(): String? {
        return getString(KEY_USER_NAME)
    }

    override fun setUserName(userName: String) {
        putString(KEY_USER_NAME, userName)
    }

    /**
     * Reads false until first set.
     */
    override var isPostWithTwitter: Boolean
        get() = getBoolean(KEY_POST_WITH_TWITTER)
        set(value) {
            putBoolean(KEY_POST_WITH_TWITTER, value)
        }
}
