/*
 * Draws a badge-shaped secondary button with a 2dp notched outline, an optional 16dp icon and a
 * title styled by a ButtonSpec. Two shapes are remembered once: the clip shape for the background
 * and the stepped path for the border. A disabled button still receives taps in Compose, but it
 * drops the click and draws at half opacity.
 */
package app.save.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dpToPxContext
import button.ButtonSpec
import net.garvalor.norlalia.R

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    title: String,
    buttonSize: ButtonSpec,
    @DrawableRes iconRes: Int? = null,
    iconColor: Color? = colorResource(id = R.color.text_primary),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // The clip path comes from BadgeShapePath and is remembered so it is not rebuilt on every
    // recomposition.
    val shape = remember { GenericShape(BadgeShapePath(context)) }
    // Outline with 2dp notched corners
    val borderShape = remember {
        // The path starts at the origin, and each corner is cut inward by a square whose side is
        // dpToPxContext(2F). If that value is 4px on a 100px-wide button, the top edge runs from
        // x=4 to x=96 and the right edge starts at y=4.
        GenericShape { size, _ ->
            lineTo(context.dpToPxContext(2F), 0F)
            lineTo(size.width - context.dpToPxContext(2F), 0F)
            lineTo(size.width - context.dpToPxContext(2F), context.dpToPxContext(2F))
            lineTo(size.width, context.dpToPxContext(2F))
            lineTo(size.width, size.height - context.dpToPxContext(2F))
            lineTo(size.width - context.dpToPxContext(2F), size.height - context.dpToPxContext(2F))
            lineTo(size.width - context.dpToPxContext(2F), size.height)
            lineTo(context.dpToPxContext(2F), size.height)
            lineTo(context.dpToPxContext(2F), size.height - context.dpToPxContext(2F))
            lineTo(0F, size.height - context.dpToPxContext(2F))
            lineTo(0F, context.dpToPxContext(2F))
            lineTo(context.dpToPxContext(2F), context.dpToPxContext(2F))
            lineTo(context.dpToPxContext(2F), 0F)
        }
    }
    val buttonColor = colorResource(
        id = R.color.button_secondary
    )
    val borderColor = colorResource(id = R.color.button_secondary_border)

    // Button's own enabled flag is not passed, so taps are filtered here instead. Clip comes
    // before border, so the background fill takes the badge outline while the border follows the
    // notched path.
    Button(
        onClick = { if (enabled) onClick() },
        modifier = modifier
            .clip(shape)
            .border(
                width = 2.dp,
                color = borderColor,
                shape = borderShape
            )
            .height(buttonSize.height)
            .alpha(if (enabled) 1.0f else 0.5f),
        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) {
                val painter = painterResource(id = iconRes)
                // A non-null iconColor tints the icon. Because the default is text_primary, a
                // caller must pass null explicitly to draw the drawable in its own colours.
                if (iconColor != null) {
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .width(16.dp)
                            .height(16.dp),
                        tint = iconColor,
                    )
                } else {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp, 16.dp),
                    )
                }
                // The 4dp gap is added only when an icon is shown, so a text-only button has no
                // leading space.
                Spacer(Modifier.width(4.dp))
            }
            Text(
                text = title,
                color = colorResource(id = R.color.text_primary),
                style = buttonSize.textStyle
            )
        }
    }
}
