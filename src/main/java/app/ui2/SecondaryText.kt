/*
 * Shows a string as secondary text inside a full-width block with a mono20 background and 8 dp
 * padding, using the text_secondary color and the secondaryText style.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.TextStyles
import net.garvalor.norlalia.R

@Composable
fun SecondaryText(text: String) {
    // The background is applied before the padding, so the color also fills the padded margin
    // around the text.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.mono20), RectangleShape)
            .padding(8.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = text,
            color = colorResource(R.color.text_secondary),
            style = TextStyles.secondaryText,
        )
    }
}
