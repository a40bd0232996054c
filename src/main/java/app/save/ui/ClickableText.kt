/*
 * Renders a bold, primary-coloured 14sp text label that calls handleClick when tapped.
 */
package app.save.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

@Composable
fun ClickableText(
    title: String,
    handleClick: () -> Unit
) {
    val fontSize = 14.sp

    // Padding comes before clickable, so the 12dp margin sits outside the touch area and only the
    // text itself reacts to taps.
    Text(
        text = title,
        modifier = Modifier
            .padding(12.dp)
            .clickable(onClick = { handleClick() }),
        color = colorResource(id = R.color.primary),
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
    )
}
