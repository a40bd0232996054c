/*
 * Carries application settings whose serialized fields may be absent; each public property reads
 * its nullable backing field and substitutes a default of false, an empty list, or a built-in help
 * URL string.
 */
package net.garvalor.norlalia.common.model

import ub.b_2

data class ApplicationConfig(
    @field:b_2("is_enabled_halloween2019_like_image")
    private val _isEnabledHalloween2019LikeImage: Boolean? = null,

    @field:b_2("is_visible_developer_menu")
    private val _isVisibleDeveloperMenu: Boolean? = null,

    @field:b_2("is_set_nickname")
    private val _isSetNickname: Boolean? = null,

    @field:b_2("following_tags")
    private var _followingTags: List<FollowingTag>? = null,

    @field:b_2("help_url")
    private val _helpUrl: String? = null
) {

    val isEnabledHalloween2019LikeImage: Boolean
        get() = _isEnabledHalloween2019LikeImage ?: false

    val isVisibleDeveloperMenu: Boolean
        get() = _isVisibleDeveloperMenu ?: false

    val isSetNickname: Boolean
        get() = _isSetNickname ?: false

    /**
     * The only mutable property: assigning stores into the backing field, so later reads return
     * the new list instead of the empty fallback.
     */
    var followingTags: List<FollowingTag>
        get() = _followingTags ?: listOf()
        set(value) {
            _followingTags = value
        }

    val helpUrl: String
        get() = _helpUrl ?: "https://help.example/"
}
