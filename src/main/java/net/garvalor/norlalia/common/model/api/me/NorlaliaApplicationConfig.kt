/*
 * Maps the server's application config from JSON through Gson. Every wire field is private and
 * nullable. The public properties supply defaults, so a missing key reads as false, an empty tag
 * list or a fallback help URL. followingTags is the only value that can be replaced after parsing.
 */
package net.garvalor.norlalia.common.model.api.me

import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag
import com.google.gson.annotations.SerializedName

data class NorlaliaApplicationConfig(
    @SerializedName("is_enabled_halloween2019_like_image")
    private val _isEnabledHalloween2019LikeImage: Boolean? = null,
    @SerializedName("is_visible_developer_menu")
    private val _isVisibleDeveloperMenu: Boolean? = null,
    @SerializedName("is_set_nickname")
    private val _isSetNickname: Boolean? = null,
    @SerializedName("following_tags")
    private var _followingTags: List<NorlaliaFollowingTag>? = null,
    @SerializedName("help_url")
    private val _helpUrl: String? = null
) {
    val isEnabledHalloween2019LikeImage: Boolean
        get() = _isEnabledHalloween2019LikeImage ?: false

    val isVisibleDeveloperMenu: Boolean
        get() = _isVisibleDeveloperMenu ?: false

    val isSetNickname: Boolean
        get() = _isSetNickname ?: false

    var followingTags: List<NorlaliaFollowingTag>
        get() = _followingTags.orEmpty()
        set(value) {
            _followingTags = value
        }

    // Falls back to the default help page when the server sends none
    val helpUrl: String
        get() = _helpUrl ?: "https://help.example/help"
}
