/*
 * Draws a decorative icon from a drawable resource in the mono80 tint, with no content
 * description.
 */
package app.save.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.garvalor.norlalia.R

@Composable
fun IconContent(@DrawableRes resId: Int) {
    // The padding comes after the 54dp size, so 16dp is taken from each side and the icon is drawn
    // in the remaining 22dp area.
    Icon(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier
            .width(54.dp)
            .height(54.dp)
            .padding(16.dp),
        tint = colorResource(R.color.mono80)
    )
}
