/*
 * Contract for turning a bitmap into a resized, color-reduced bitmap delivered asynchronously.
 */
package app.colorconvert

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.DPDrawSize

interface ColorConverter {
  fun convert(bitmap: Bitmap?, outDrawSize: DPDrawSize, colorCount: Int): Single<Bitmap>
}
