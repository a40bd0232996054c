/*
 * Draws a full-width button with its height and text style taken from buttonSize. It is clipped to
 * the stepped-corner badge outline and can show a tinted icon before the title. An outer Box and
 * the inner Button both call onClick, and both follow buttonEnabled. The Button has zero content
 * padding so its row centres in the whole clipped area.
 */
package app.save.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import button.ButtonSize

import com.google.accompanist.drawablepainter.rememberDrawablePainter

import net.garvalor.norlalia.R

@Composable
fun TitleButton(
    modifier: Modifier = Modifier,
    title: String,
    buttonSize: ButtonSize,
    textColor: Color = colorResource(R.color.text_white),
    buttonColor: Color = colorResource(R.color.button_primary),
    @DrawableRes iconRes: Int? = null,
    buttonEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // A null iconRes gives no drawable, so no icon or spacer is drawn.
    val drawable = iconRes?.let { ContextCompat.getDrawable(LocalContext.current, it) }
    // The shape is remembered without keys, so it keeps the first context it saw. Its path still
    // adapts to the current size each time it is drawn.
    val badgeShape = remember {
        GenericShape(
            BadgeShapePath(context),
        )
    }
    // The Box fixes the full width and buttonSize height that the Button then fills.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(buttonSize.height)
            .clickable(enabled = buttonEnabled) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // Clipping to the badge shape keeps the button's background and content inside the notched
        // corners.
        Button(
            onClick = onClick,
            modifier = Modifier
                .clip(badgeShape)
                .fillMaxWidth()
                .fillMaxHeight(),
            enabled = buttonEnabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonColor,
            ),
            contentPadding = PaddingValues(
                0.dp,
            ),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is 16dp tall and tinted with textColor, with an 8dp gap before the
                // title.
                if (drawable != null) {
                    Icon(
                        painter = rememberDrawablePainter(drawable = drawable),
                        contentDescription = null,
                        modifier = Modifier.height(16.dp),
                        tint = textColor,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = title,
                    color = textColor,
                    style = buttonSize.textStyle,
                )
            }
        }
    }
}
