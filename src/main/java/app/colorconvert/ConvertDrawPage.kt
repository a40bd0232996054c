/*
 * Screen that wires ConvertImageScreen's callbacks to ConvertDrawPresenter and its view model.
 * Reload analyzes the chosen bitmap on an IO thread and passes the result to PaletteLoadConsumer,
 * which stores the image and starts the first conversion. Later convert clicks rerun
 * presenter.convert with either a new size or a new color count. Closing the convert step turns
 * the preview bitmap and the palette strings held in mode into a Draw. The presenter's
 * compositeDisposable holds every subscription started here and is cleared when the page leaves
 * composition.
 */
package app.colorconvert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import android.graphics.Bitmap
import net.garvalor.norlalia.common.model.application.DPDrawSize
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPalette

@Composable
fun ConvertDrawPage(viewModel: ConvertViewModel, presenter: ConvertDrawPresenter) {
    // Keyed on Unit, so it runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { presenter.view?.onConvertStarted() }
    DisposableEffect(Unit) { onDispose {
        // Detached first, so consumers that run after this find a null view and skip their view
        // calls.
        presenter.view = null
        // clear disposes the pending work but leaves the container usable if the same presenter is
        // reused.
        presenter.compositeDisposable.clear()
    } }
    // onClickConvert keeps the current palette size (the length of mode) and takes the dialog's
    // size, while onConvertClick keeps drawSize and takes a new count. Both of these, and
    // onCloseConvertClick, expect an earlier conversion to have set drawSize and previewBitmap,
    // since the !! throws on null.
    ConvertImageScreen(
        viewModel = viewModel,
        onBackClick = { presenter.view?.finish() },
        onCloseClick = { presenter.view?.finish() },
        onReloadClick = { bitmap ->
            presenter.viewModel.text.value = presenter.strings.getString(R.string.convert_analyzing_image)
            presenter.viewModel.isConverting.value = false
            // Analyzes the bitmap into its resized image, its colors and a resize flag. Images over
            // 192 pixels on a side are scaled unfiltered so the long side fits 192; colors are read
            // column by column in first-seen order.
            val single = Single.fromCallable {
                // The test is strictly greater, so a 192 by 192 image stays as it is while a 400
                // by 100 image is scaled.
                val resized = bitmap.width > 192 || bitmap.height > 192
                val image = if (!resized) bitmap else DPDrawSize(bitmap.width, bitmap.height).resized(192)
                    .let { Bitmap.createScaledBitmap(bitmap, it.width, it.height, false) }
                val colors: Set<Int> = LinkedHashSet<Int>().apply {
                    // getPixel returns ARGB values, so pixels that differ only in alpha count as
                    // separate colors.
                    for (x in 0 until image.width) for (y in 0 until image.height) add(image.getPixel(x, y))
                }
                Triple(image, colors, resized)
            }
                .subscribeOn(Schedulers.io())
                // The consumers update the screen and may show a toast, so they run on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
            val observer = single.subscribe(
                PaletteLoadConsumer(presenter),
                ConvertErrorNotifier(presenter)
            )
            presenter.compositeDisposable.add(observer)
        },
        onOpenNewDrawDialogClick = { presenter.viewModel.isDialogVisible.value = true },
        onCloseNewDrawDialogClick = { presenter.viewModel.isDialogVisible.value = false },
        onClickConvert = { drawSize ->
            presenter.viewModel.isDialogVisible.value = false
            presenter.viewModel.text.value = presenter.strings.getString(R.string.convert_image_message)
            presenter.convert(presenter.viewModel.mode.value.size, drawSize)
        },
        onEnableClick = { presenter.viewModel.isEnabled.value = true },
        onCloseEnableClick = { presenter.viewModel.isEnabled.value = false },
        onConvertClick = { colorCount ->
            presenter.viewModel.isEnabled.value = false
            presenter.viewModel.text.value = presenter.strings.getString(R.string.convert_image_message)
            presenter.convert(colorCount, presenter.viewModel.drawSize.value!!)
        },
        onCloseConvertClick = {
            val bitmap = presenter.viewModel.previewBitmap.value!!
            val mode = presenter.viewModel.mode.value.toList()
            val dpDraw = presenter.drawConverter.create(bitmap, DPPalette.create(mode.joinToString(",")).stringColors(), 0, "", 0)
            val drawObserver = dpDraw
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DrawResultConsumer(presenter),
                    ConvertErrorReporter(presenter)
                )
            presenter.compositeDisposable.add(drawObserver)
        }
    )
}
