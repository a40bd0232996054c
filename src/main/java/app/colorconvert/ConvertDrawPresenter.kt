/*
 * Holds the shared state of the convert screen and reruns the color conversion.
 * PaletteLoadConsumer stores the analyzed image here. convert then reduces that image to a size
 * and color count and hands the image and its palette to DrawConvertedConsumer on the main thread.
 */
package app.colorconvert

import android.graphics.Bitmap
import android.graphics.Color
import app.data2.BitmapImportFactory
import app.settings.ResourceProvider
import app.settings.UriToFileResolver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.common.model.application.DPDrawSize

class ConvertDrawPresenter(
    var view: ConvertDrawView?,
    val viewModel: ConvertViewModel,
    val strings: ResourceProvider,
    private val uriToFileResolver: UriToFileResolver,
    private val imageResizer: ColorConverter,
    val logger: Logger,
    val drawConverter: BitmapImportFactory
) {

    val compositeDisposable = CompositeDisposable()
    /**
     * Set by PaletteLoadConsumer; calling convert before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resizedOriginalImage: Bitmap
    /**
     * True when the analyzed image had more than 256 colors.
     */
    var paletteLimited: Boolean = false

    fun convert(count: Int, targetSize: DPDrawSize) {
        val single = imageResizer.convert(resizedOriginalImage, targetSize, count)
            // The converted image's own colors, in first-seen order, become the draw's palette.
            .map { bitmap -> bitmap to dotColors(bitmap) }
        val observer = single.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DrawConvertedConsumer(this, targetSize),
                ConvertErrorHandler(this)
            )
        // Registered so that the page's dispose step clears it.
        compositeDisposable.add(observer)
    }

    /**
     * Distinct colors of the visible pixels, as the decimal strings DPPalette.create(String) reads.
     */
    private fun dotColors(bitmap: Bitmap): List<String> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Fully transparent pixels are dropped, so red, clear, red, blue gives "-65536" and
        // "-16776961".
        return pixels.filter { Color.alpha(it) != 0 }.distinct().map { it.toString() }
    }

}
