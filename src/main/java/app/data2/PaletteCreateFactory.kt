package app.data2

import android.graphics.Bitmap
import single.Single

/**
 * Builds a single from a title, a colors string and an optional bitmap.
 */
interface PaletteCreateFactory {
    fun create(title: String, colors: String, bitmap: Bitmap?): Single<*>
}
