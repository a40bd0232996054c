/*
 * Holds the app configuration as Gson maps it from JSON, exposing its nullable backing fields
 * through non-null properties that fall back to defaults when keys are missing.
 */
package net.garvalor.norlalia.model.api

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these fields null when JSON keys are absent, and the getters below absorb that.
 */
data class ApplicationConfig(
    @SerializedName("is_enabled_halloween2019_like_image")
    private val _isEnabledHalloween2019LikeImage: Boolean? = null,
    @SerializedName("is_visible_developer_menu")
    private val _isVisibleDeveloperMenu: Boolean? = null,
    @SerializedName("is_set_nickname")
    private val _isSetNickname: Boolean? = null,
    @SerializedName("following_tags")
    private var _followingTags: List<FollowingTag>? = null,
    @SerializedName("help_url")
    private val _helpUrl: String? = null
) {

    val isEnabledHalloween2019LikeImage: Boolean
        get() = _isEnabledHalloween2019LikeImage ?: false

    val isVisibleDeveloperMenu: Boolean
        get() = _isVisibleDeveloperMenu ?: false

    val isSetNickname: Boolean
        get() = _isSetNickname ?: false

    /**
     * This is the only writable property: the setter replaces the backing list, and the getter
     * gives an empty list while it is unset.
     */
    var followingTags: List<FollowingTag>
        get() = _followingTags ?: emptyList()
        set(followingTags) {
            _followingTags = followingTags
        }

    /**
     * Falls back to a fixed help address when no help URL is configured.
     */
    val helpUrl: String
        get() = _helpUrl ?: "https://help.example/Help"
}
