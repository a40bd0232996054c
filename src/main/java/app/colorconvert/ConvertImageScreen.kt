/*
 * Draws the convert screen purely from the view model's values and reports each user action
 * through the callbacks; nothing here writes to the view model. A placeholder with a spinner
 * stands in for the image, palette and buttons until a result exists and nothing is running. The
 * size and color count dialogs are drawn after the main column, each shown while its view model
 * flag is true.
 */
package app.colorconvert

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.save.ui.BitmapImage
import app.save.ui.NorlaliaToolbar
import app.save.ui.TextButton
import app.save.ui.TitleButton
import app.theme.TextStyles
import button.ButtonSize
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize

/**
 * The convert screen: the picked image (then its converted form) with its palette, buttons to
 * change the size and the number of colors, and save in the toolbar. A busy text replaces the
 * image while an analysis or conversion runs.
 */
@Composable
fun ConvertImageScreen(
    viewModel: ConvertViewModel,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onReloadClick: (Bitmap) -> Unit,
    onOpenNewDrawDialogClick: () -> Unit,
    onCloseNewDrawDialogClick: () -> Unit,
    onClickConvert: (DPDrawSize) -> Unit,
    onEnableClick: () -> Unit,
    onCloseEnableClick: () -> Unit,
    onConvertClick: (Int) -> Unit,
    onCloseConvertClick: () -> Unit,
) {
    // Routes the system back press to onBackClick instead of the default back handling.
    BackHandler(onBack = onBackClick)
    val bitmap = viewModel.previewBitmap.value
    // A missing size falls back to 1 by 1, which is also the dialog minimum below.
    val drawSize = viewModel.drawSize.value ?: DPDrawSize(1, 1)
    val colors = viewModel.mode.value
    // A null text becomes empty; an empty text is what the checks below read as idle.
    val busyText = viewModel.text.value.orEmpty()
    // isConverting marks a newly picked image that has not been analyzed yet.
    if (viewModel.isConverting.value == true && bitmap != null) {
        // Keyed on bitmap, the effect calls onReloadClick once per distinct bitmap, not on every
        // recomposition, and restarts if a different bitmap arrives.
        LaunchedEffect(bitmap) { onReloadClick(bitmap) }
    }
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.mono00))) {
        NorlaliaToolbar(
            title = stringResource(R.string.converter),
            closeButton = { IconButton(onClick = onCloseClick) { CloseButtonSingletons.closeIcon() } },
            actions = {
                TextButton(
                    title = stringResource(R.string.save),
                    enabled = viewModel.isChanged.value == true && busyText.isEmpty(),
                    onClick = onCloseConvertClick,
                )
            },
        )
        // Until the first conversion has come back there is nothing to resize or recolor.
        if (busyText.isNotEmpty() || viewModel.isChanged.value != true || bitmap == null) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spinner shows whenever this branch is taken, even with an empty busyText
                // because nothing has been converted yet.
                CircularProgressIndicator()
                Text(busyText, color = colorResource(R.color.text_secondary), style = TextStyles.body)
            }
        } else {
            // weight(1f) gives the image box all the height the palette row and buttons leave
            // free.
            Box(modifier = Modifier.fillMaxWidth().weight(1f).padding(16.dp), contentAlignment = Alignment.Center) {
                // Width over height, with height at least 1: a 64 by 32 bitmap gives 2.0, and a
                // zero height gives width over 1 rather than an infinite ratio.
                BitmapImage(
                    Modifier.fillMaxWidth().aspectRatio(bitmap.width.toFloat() / bitmap.height.coerceAtLeast(1)),
                    bitmap,
                )
            }
            LazyRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                // Each palette entry becomes a 24 dp swatch; toInt gives the ARGB int that Color
                // expects.
                items(colors) { color ->
                    Box(modifier = Modifier.size(24.dp).background(Color(color.toInt())))
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                TitleButton(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.change_size) + " ($drawSize)",
                    buttonSize = ButtonSize.M(),
                    onClick = onOpenNewDrawDialogClick,
                )
                // The count shown is the palette size, not the view model's colorCount, which
                // serves as the dialog maximum.
                TitleButton(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.change_number_of_colors) + " (${colors.size})",
                    buttonSize = ButtonSize.M(),
                    onClick = onEnableClick,
                )
            }
        }
    }
    if (viewModel.isDialogVisible.value == true) {
        // Sizes are limited to 1 through 192 on each side with the aspect ratio locked; OK hands
        // the chosen size to onClickConvert.
        NewDrawDialog(
            title = stringResource(R.string.change_size),
            message = "",
            defaultDrawSize = drawSize,
            minDrawSize = DPDrawSize(1, 1),
            maxDrawSize = DPDrawSize(192, 192),
            isAspectLocked = true,
            onDismissRequest = onCloseNewDrawDialogClick,
            onClickOk = onClickConvert,
        )
    }
    if (viewModel.isEnabled.value == true) {
        // colorCount caps the dialog; null or anything below 2 becomes 2.
        val maxColorCount = (viewModel.colorCount.value ?: 2).coerceAtLeast(2)
        // The start value is the palette size clamped into 2..max, e.g. 40 colors with a maximum
        // of 16 starts at 16, and an empty palette starts at 2.
        ColorCountDialog(
            initialColorCount = colors.size.coerceIn(2, maxColorCount),
            maxColorCount = maxColorCount,
            onDismissRequest = onCloseEnableClick,
            onClickOk = onConvertClick,
        )
    }
}
