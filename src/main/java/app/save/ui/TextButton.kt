/*
 * Wraps a Material Button in a flat, square-cornered, shadowless style with a bold label and an
 * optional leading icon. Only backgroundColor goes through ButtonDefaults. contentColor is applied
 * directly to the icon tint and the text colour instead.
 */
package app.save.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    title: String,
    fontSize: TextUnit = 12.sp,
    onClick: () -> Unit,
    enabled: Boolean = true,
    backgroundColor: Color = colorResource(R.color.primary),
    border: BorderStroke? = null,
    contentColor: Color = colorResource(android.R.color.white),
    @DrawableRes iconRes: Int? = null,
    iconSpacing: Int = 0
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        elevation = null,
        shape = RectangleShape,
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        )
    ) {
        // Icon, spacer and text are placed in the Button's row in this order, so the icon comes
        // before the label. A null iconRes draws no icon.
        iconRes?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = contentColor
            )
        }
        // The spacer is added only for a nonzero spacing, taken as dp; for example, iconSpacing =
        // 8 puts 8dp before the label. It is added even when there is no icon.
        if (iconSpacing != 0) {
            Spacer(Modifier.width(iconSpacing.dp))
        }
        Text(
            text = title,
            color = contentColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )
    }
}
