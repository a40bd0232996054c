package app.data2

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single

/**
 * Loads the image of a stored canvas, all visible layers combined.
 */
interface CanvasLoaderFactory {
    fun loadBitmap(id: Int): Single<Bitmap>
}
