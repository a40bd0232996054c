package app.data2

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.Draw

/**
 * Stores a new drawing built from a bitmap plus its colors, tag, user event id and odai id, and
 * emits the stored draw.
 */
interface BitmapSaveFactory {
    fun create(bitmap: Bitmap, colors: String, value: Int, tag: String, extraValue: Int): Single<Draw>
}
