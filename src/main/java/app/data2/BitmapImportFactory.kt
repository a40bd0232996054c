/*
 * Declares a factory that turns an optional bitmap and its settings into a Single of Draw.
 */
package app.data2

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.Draw

interface BitmapImportFactory {
    fun create(bitmap: Bitmap?, colors: String, value: Int, tag: String, extraValue: Int): Single<Draw>
}
