/*
 * Draws one row with a bold title on the left and a text button on the right, both on a white-gray
 * background. The caller supplies both labels and the click action.
 */
package textbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R

@Composable
fun ActionButtonSection(
        title: String,
        buttonText: String,
        onClickButton: () -> Unit,
        modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then the background, then the padding. Because the
    // padding comes after the background, the color also fills the padded edges.
    val baseModifier = modifier
            .background(colorResource(R.color.background_white_gray))

    // SpaceEvenly splits the leftover width into equal gaps before, between and after the two
    // children. The 8 dp end padding adds to the button's own 8 dp content padding.
    Row(modifier = baseModifier
            .padding(start = 12.dp, end = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically) {
        // The 15 dp vertical padding around the title sets the row's minimum height. Both children
        // are then centered vertically within that height.
        Column(modifier = Modifier.padding(vertical = 15.dp)) {
            Text(
                    text = title,
                    color = colorResource(R.color.text_primary),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
            )
        }

        TextButton(
                onClick = onClickButton,
                contentPadding = PaddingValues(8.dp)
        ) {
            // The label uses the primary color with the same 13 sp bold style as the title.
            Text(
                    text = buttonText,
                    color = colorResource(R.color.primary),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
            )
        }
    }
}
