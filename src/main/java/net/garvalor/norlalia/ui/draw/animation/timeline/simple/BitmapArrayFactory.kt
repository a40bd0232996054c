/*
 * Zero-argument function that returns a new Bitmap array of nulls, with one slot per entry of
 * flows.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.simple

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow

class BitmapArrayFactory(@JvmField val flows: Array<Flow<Bitmap>>) :
  Lambda<Array<Bitmap?>>(0), Function0<Array<Bitmap?>> {
  override fun invoke() = arrayOfNulls<android.graphics.Bitmap>(flows.size)
}
