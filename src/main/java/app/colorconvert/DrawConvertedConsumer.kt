/*
 * Publishes a finished conversion into the view model, making the image the preview and its colors
 * the current palette.
 */
package app.colorconvert

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DPDrawSize

class DrawConvertedConsumer(
    private val presenter: ConvertDrawPresenter,
    private val drawSize: DPDrawSize,
) : Consumer<Pair<Bitmap, List<String>>> {
    override fun accept(item: Pair<Bitmap, List<String>>) {
        val (bitmap, dotColors) = item
        presenter.viewModel.drawSize.value = drawSize
        // Clears the progress message that was set before convert was called.
        presenter.viewModel.text.value = ""
        presenter.viewModel.previewBitmap.value = bitmap
        // The length of mode becomes the count that a later size change reuses.
        presenter.viewModel.mode.value = dotColors
        presenter.viewModel.isChanged.value = true
    }
}
