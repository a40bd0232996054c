/*
 * Declares one operation that turns a bitmap and a size into a Single.
 */
package app.data2

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single

interface ThumbnailMaker {
    fun create(bitmap: Bitmap, thumbnailSize: Int): Single<*>
}
