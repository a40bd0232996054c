/*
 * Converts API work and palette objects into local models. The work conversion wraps a Picasso
 * image load in a Single that emits a Canvas built from the bitmap's pixel data, or fails if the
 * load fails. The palette conversion encodes a bitmap as PNG bytes for storage alongside the
 * palette's fields.
 */
package net.garvalor.norlalia.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.util.Date
import net.garvalor.norlalia.domain.api.NorlaliaPalette
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.Palette

fun NorlaliaWork.convertToCanvasSingle(context: Context): Single<Canvas> {
    return Single.create<Canvas> { e ->
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                if (bitmap == null) {
                    e.onError(RuntimeException("Failed to load bitmap."))
                    return
                }
                val canvas = Canvas.createCanvas()
                canvas.size = width
                canvas.pixelData = Utils.pixelDataToString(Utils.bitmapToPixelData(bitmap))
                canvas.colors = colors
                e.onSuccess(canvas)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                e.onError(RuntimeException("Failed to load bitmap."))
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

            }
        }
        // Cancels the Picasso request when the subscriber disposes, so a late bitmap is not
        // delivered to a finished emitter.
        e.setCancellable { Picasso.with(context).cancelRequest(target) }
        Picasso.with(context).load(imageUrl).into(target)
    }
}

fun NorlaliaPalette.convertPalette(image: Bitmap): Palette {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // The quality value 100 is ignored for PNG, which is lossless.
    image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    // createdAt is treated as seconds and multiplied by 1000 to get the milliseconds Date expects,
    // e.g. 1500000000 becomes 1500000000000.
    return Palette(
            null,
            id,
            user.id,
            user.name,
            title,
            text,
            byteArrayOutputStream.toByteArray(),
            colors,
            true,
            Date(createdAt * 1000L)
    )
}
