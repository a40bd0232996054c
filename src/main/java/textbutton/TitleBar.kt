/*
 * Shows a bold 13 sp section title on a white-gray background. The title is placed at the start of
 * a Box.
 */
package textbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
fun TitleBar(
        title: String,
        modifier: Modifier = Modifier
) {
    val baseModifier = modifier
            .background(colorResource(R.color.background_white_gray))

    // The padding sits inside the background. The top is padded by 14 dp and the bottom by only 8
    // dp, so the text sits closer to whatever follows the bar.
    Box(modifier = baseModifier
            .padding(start = 12.dp, top = 14.dp, bottom = 8.dp)) {
        Text(
                text = title,
                color = colorResource(R.color.text_primary),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
        )
    }
}
