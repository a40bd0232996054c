/*
 * Renders a fixed-width follow toggle on top of TitleButton, choosing the text, background colour
 * and icon from the following flag. While loading, both the clickable modifier and the button's
 * own enabled flag are switched off. So onClick, which is wired into both, fires from neither.
 */
package app.save.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonSize
import net.garvalor.norlalia.R

@Composable
fun FollowButton(following: Boolean,
                 loading: Boolean = false,
                 enabled: Boolean = true,
                 showIcon: Boolean = true,
                 onClick: () -> Unit) {
    TitleButton(
        modifier = Modifier
            .width(128.dp)
            .clickable(enabled = enabled && !loading) { onClick() },
        title = stringResource(id = if (following) R.string.followed else R.string.follow),
        buttonSize = ButtonSize.S(),
        textColor = colorResource(id = R.color.text_white),
        buttonColor = colorResource(id = if (following) R.color.mono50 else R.color.mono80),
        iconRes = when {
            // Loading is checked first, so the loading icon shows even when showIcon is false.
            loading -> R.drawable.loading
            !showIcon -> null
            following -> R.drawable.ic_followed
            else -> R.drawable.ic_follow
        },
        buttonEnabled = enabled && !loading,
        onClick = onClick
    )
}
