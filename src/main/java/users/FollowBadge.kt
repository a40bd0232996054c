/*
 * Draws a small fixed label from the is_follower string resource: mono50 text on a flat mono20
 * rectangle. It takes no parameters, so every call looks the same.
 */
package users

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.ui.res.colorResource
import app.compose.fromIntValue
import app.compose.getStringResource
import app.compose.withPadding
import net.garvalor.norlalia.R

/**
 * ProfileHeader shows this badge only when the view model's isFollower is true, between the user
 * name and the optional text line.
 */
@Composable
fun FollowBadge() {
    Text(
        text = getStringResource(R.string.is_follower),
        modifier = Modifier
            .background(
                color = colorResource(R.color.mono20),
                shape = RectangleShape
            )
            .withPadding(
                horizontal = 6,
                vertical = 2
            ),
        color = colorResource(R.color.mono50),
        fontSize = 9.fromIntValue()
    )
}
