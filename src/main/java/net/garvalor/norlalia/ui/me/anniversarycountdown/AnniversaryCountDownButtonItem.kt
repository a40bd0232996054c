/*
 * Shows a full-width image from a drawable resource, then a full-width button below it whose label
 * depends on whether isJustAnniversaryDay is true. Clicks go straight to the caller's callback.
 * The composable reads the state's value while composing, so changing that state recomposes it and
 * swaps the label. FilterQuality.None scales the image without smoothing, which keeps hard pixel
 * edges at any width.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.neta.NorlaliaButton

@Composable
fun LazyItemScope.AnniversaryCountDownButtonItem(
    isJustAnniversaryDay: MutableState<Boolean>,
    onClickWritePixelArtButton: () -> Unit,
) {
    // imageResource remembers the decoded bitmap for this id, so recomposition does not decode it
    // again.
    val imageBitmap = ImageBitmap.imageResource(id = R.drawable.anniversary_regards)
    Image(
        bitmap = imageBitmap,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 48.dp, end = 18.dp),
        contentScale = ContentScale.FillWidth,
        filterQuality = FilterQuality.None,
    )

    // True picks suggest_draw_memorial_work and false picks suggest_draw_work_for_memorial_day.
    val norlaliaButtonDisplayText = if (isJustAnniversaryDay.value) {
        stringResource(id = R.string.suggest_draw_memorial_work)
    } else {
        stringResource(id = R.string.suggest_draw_work_for_memorial_day)
    }

    // The button does nothing of its own on click and only forwards to onClickWritePixelArtButton.
    NorlaliaButton(
        title = norlaliaButtonDisplayText,
        onClick = onClickWritePixelArtButton,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 24.dp, end = 28.dp, bottom = 96.dp)
    )
}
