/*
 * Turns each bitmap in a stream into a thumbnail from the presenter's thumbnail maker, at the size
 * fixed at construction.
 */
package app.canvases

import android.graphics.Bitmap
import io.reactivex.functions.Function

/** ビットマップからサムネイルを作成する */
internal class ThumbnailMapper(
    private val presenter: CanvasesPresenter,
    private val size: Int
) : Function<Bitmap, Bitmap> {
    override fun apply(bitmap: Bitmap): Bitmap {
        return presenter.thumbnailCreator.makeThumbnail(bitmap, size)
    }
}
