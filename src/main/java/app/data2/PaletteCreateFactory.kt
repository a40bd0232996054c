/*
 * Declares a factory that builds a Single from a title, colors and an optional bitmap.
 */
package app.data2

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single

interface PaletteCreateFactory {
    fun create(title: String, colors: String, bitmap: Bitmap?): Single<*>
}
