package app.data2

import android.graphics.Bitmap
import single.Single

/**
 * Builds a single from an optional bitmap plus colors, tag and two int values.
 */
interface BitmapImportFactory {
    fun create(bitmap: Bitmap?, colors: String, value: Int, tag: String, extraValue: Int): Single<*>
}
