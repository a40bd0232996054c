/*
 * Draws a flat, rectangular Material button with no elevation, a bold label and an optional
 * leading icon, plus three previews at a fixed 106 by 32 dp. The modifier, click handler, enabled
 * flag and border go straight to Button, and the fill goes in through ButtonDefaults. The content
 * is laid out in order: icon, optional gap, then text.
 */
package net.garvalor.norlalia.ui.draw.neta

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.garvalor.norlalia.R

/**
 * Both default colors come from colorResource, so they are read from resources during composition.
 * The label and icon take tintColor directly rather than the button's content color, so disabling
 * the button changes only the background, through the ButtonDefaults disabled colors.
 */
@Composable
fun NorlaliaButton(
    modifier: Modifier = Modifier,
    title: String,
    fontSize: TextUnit = 12.sp,
    onClick: () -> Unit,
    enabled: Boolean = true,
    color: Color = colorResource(id = R.color.primary),
    border: BorderStroke? = null,
    tintColor: Color = colorResource(id = android.R.color.white),
    iconResourceId: Int? = null,
    drawablePadding: Int = 0,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        shape = RectangleShape,
        border = border,
        colors = ButtonDefaults.buttonColors(backgroundColor = color),
    ) {
        // A null iconResourceId leaves out the icon entirely. The icon has no content description,
        // so accessibility relies on the title text.
        iconResourceId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = tintColor,
            )
        }

        // drawablePadding is read as dp, so 10 gives a 10 dp gap. Zero adds no Spacer, and any
        // non-zero value adds the gap even when there is no icon.
        if (drawablePadding != 0) {
            Spacer(modifier = Modifier.width(drawablePadding.dp))
        }

        Text(
            text = title,
            color = tintColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NorlaliaButtonPreview() {
    NorlaliaButton(
        modifier = Modifier.size(106.dp, 32.dp),
        title = "ボタン",
        onClick = {},
    )
}

@Preview(showBackground = true)
@Composable
fun NorlaliaButtonWithIconPreview() {
    NorlaliaButton(
        modifier = Modifier.size(106.dp, 32.dp),
        title = "ボタン",
        onClick = {},
        iconResourceId = R.drawable.ic_select,
    )
}

@Preview(showBackground = true)
@Composable
fun NorlaliaButtonWithIconSpacePreview() {
    NorlaliaButton(
        modifier = Modifier.size(106.dp, 32.dp),
        title = "ボタン",
        onClick = {},
        iconResourceId = R.drawable.ic_select,
        drawablePadding = 10,
    )
}
