package app.recommend

import androidx.annotation.DrawableRes

/**
 * The user status header that TextImageBinding shows: a status icon, the status and its message.
 */
data class UserStatusHeaderViewModel(
    @DrawableRes val iconResId: Int,
    val statusText: String,
    val statusMessageText: String
)
