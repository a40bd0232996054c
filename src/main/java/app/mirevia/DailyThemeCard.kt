/*
 * Draws a full-width, 56dp-tall card with a primary-color border for a daily theme, and runs
 * onClickView on any tap inside it. A Box stacks the title tag, centered, under a Row that holds
 * resource texts and a fixed number on the left and a cropped drawable at the right end.
 */
package app.mirevia

import android.widget.ImageView
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.odai.OdaiTag
import picker.DotImageView

@Composable
fun DailyThemeCard(title: String, onClickView: Function0<Unit>) {
    // Children of this Box are drawn in order, so the Row paints over the centered tag where the
    // two overlap.
    Box(
        Modifier.fillMaxWidth().height(56.dp).border(1.dp, colorResource(R.color.primary)).clickable { onClickView() },
        contentAlignment = Alignment.Center
    ) {
        OdaiTag(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), title)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.padding(start = 26.dp)) {
                Text(stringResource(R.string.daily_theme1), color = colorResource(R.color.primary), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                // Bottom alignment lines up the lower edges of the large number and the smaller
                // text beside it.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text("32", color = colorResource(R.color.primary), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    Text(
                        stringResource(R.string.daily_theme2),
                        Modifier.padding(bottom = 1.5.dp),
                        color = colorResource(R.color.primary),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Takes the Row's leftover width, which pushes the image to the far end.
            Spacer(Modifier.weight(1f))
            // The drawable is turned into an Android Bitmap and cropped to fill the 86 by 56dp
            // box.
            DotImageView(
                Modifier.width(86.dp).height(56.dp),
                ImageBitmap.imageResource(R.drawable.odai_picko).asAndroidBitmap(),
                ImageView.ScaleType.CENTER_CROP
            )
        }
    }
}
