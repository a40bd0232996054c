/*
 * Renders a palette card of fixed height. A square thumbnail drawn by DotImageView sits on the
 * left, and beside it the palette title appears above a row of the palette's colors. The caller
 * passes in the bitmap, title and color list.
 */
package textbutton

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import picker.DotImageView
import net.garvalor.norlalia.viewcommon.view.PaletteColors

@Composable
fun renderThumbnail(
        thumbnailBitmap: Bitmap,
        title: String,
        colors: List<Int>,
        modifier: Modifier = Modifier
) {
    // The 8 dp padding comes after the height and background, so it sits inside the white 96 dp
    // card. That leaves 80 dp of height for the content.
    val baseModifier = modifier
            .height(96.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.background_white))
            .padding(8.dp)

    Row(modifier = baseModifier) {
        // fillMaxHeight together with an aspect ratio of 1 makes the thumbnail a square as tall as
        // the content area, which here is 80 by 80 dp.
        DotImageView(
                modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                bitmap = thumbnailBitmap
        )
        // The Row measures the thumbnail first, so fillMaxWidth here only takes the width left
        // over beside it.
        Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 16.dp, end = 4.dp)) {
            Text(
                    text = title,
                    color = colorResource(R.color.text_primary),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
            )
            // The spacer keeps a 4 dp gap between the title and the color row.
            Spacer(Modifier.height(4.dp))
            PaletteColors(
                    Modifier.fillMaxWidth(),
                    colors,
                    16,
                    true
            )
        }
    }
}
