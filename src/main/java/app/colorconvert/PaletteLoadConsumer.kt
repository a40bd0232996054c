/*
 * Receives the analyzed image and stores it on the presenter. It builds a palette from up to 256
 * of the image's colors to set colorCount, then starts the first conversion.
 */
package app.colorconvert

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import kotlin.math.min

class PaletteLoadConsumer(
    private val presenter: ConvertDrawPresenter
) : Consumer<Triple<Bitmap, Set<Int>, Boolean>> {
    override fun accept(item: Triple<Bitmap, Set<Int>, Boolean>) {
        val (bitmap, colors, resized) = item
        presenter.resizedOriginalImage = bitmap
        val colorList = colors.toMutableList()
        colorList.shuffle()

        // The palette keeps at most 256 randomly chosen colors; larger sets start converting with 16
        val color = DPPalette.create(
            colorList.subList(0, min(colors.size, 256)).toIntArray()
        )
        presenter.viewModel.colorCount.value = color.colors.size
        presenter.paletteLimited = colors.size > 256
        val targetSize = DPDrawSize(bitmap.width, bitmap.height).let {
            // Scaled-down sources get their draw size from resized(64); others keep their pixel
            // size.
            if (resized) it.resized(64) else it
        }
        // An image with exactly 256 colors is not limited and converts with 256; one with 257
        // converts with 16.
        presenter.convert(if (presenter.paletteLimited) 16 else colors.size, targetSize)
    }
}
