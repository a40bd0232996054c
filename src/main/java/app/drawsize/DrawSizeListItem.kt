/*
 * Composable list entry, run inside a LazyItemScope, that draws a tappable row labelled with the
 * select-size string and then a custom-size heading. Spacers of 8 dp go above and below the pair.
 */
package app.drawsize

import androidx.compose.ui.unit.dp
import app.compose.backgroundDefault
import app.compose.fromIntValue
import app.compose.getStringResource
import b0.clickable
import b2.colorResource
import e1.Modifier
import f0.Spacer
import f0.fillMaxWidth
import f0.height
import f0.padding
import f0.wrapContentHeight
import g0.LazyItemScope
import j2.FontWeight
import net.garvalor.norlalia.R
import p0.Text
import s0.Composable

@Composable
private fun LazyItemScope.DrawSizeListItem(onClick: () -> Unit) {
    Spacer(Modifier.height(8.dp))
    // Only this row reacts to taps; the heading below has no click handler. wrapContentHeight
    // comes after the fixed 50 dp height and background, so the text sits inside the filled row
    // instead of stretching to it.
    Text(
        getStringResource(R.string.select_draw_size),
        Modifier
            .fillMaxWidth()
            .height(50.dp)
            .backgroundDefault(colorResource(R.color.background_white))
            .wrapContentHeight()
            .padding(start = 16.dp)
            .clickable { onClick() },
        colorResource(R.color.text_primary),
        fontSize = fromIntValue(14),
        fontWeight = FontWeight.Bold,
    )
    // The heading uses a larger font than the row (16 against 14) and sits 32 dp below it.
    Text(
        getStringResource(R.string.custom_size),
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp),
        colorResource(R.color.text_primary),
        fontSize = fromIntValue(16),
        fontWeight = FontWeight.Bold,
    )
    Spacer(Modifier.height(8.dp))
}
