/*
 * Wraps the FollowButton composable in a classic View so it can sit in XML layouts. The followed
 * flag and the click handler are kept in Compose mutable state, so setting either from view code
 * recomposes Content with the new value.
 */
package net.garvalor.norlalia.sns.user.detail

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.save.ui.FollowButton

class FollowButtonView(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {

    private val followedState = mutableStateOf(false)
    /**
     * Defaults to a no-op, so a tap before onClick is assigned does nothing.
     */
    private val onClickState = mutableStateOf<() -> Unit>({})

    fun setFollowed(followed: Boolean) {
        followedState.value = followed
    }

    var onClick: () -> Unit
        set(value) {
            onClickState.value = value
        }
        get() = onClickState.value

    @Composable
    override fun Content() {
        FollowButton(
            following = followedState.value,
            onClick = onClick
        )
    }
}
