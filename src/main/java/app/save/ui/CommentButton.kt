/*
 * Draws the given icon through DotResourceImage, adding clickableRipple to the caller's modifier
 * so the icon itself takes onClick.
 */
package app.save.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The comment icon as a button. */
@Composable
fun CommentButton(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    DotResourceImage(modifier = modifier.clickableRipple(true, onClick), resId = iconRes)
}
