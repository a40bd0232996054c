/*
 * Holds one shared work's metadata and turns it into a Canvas model. convertToCanvasSingle wraps a
 * Picasso download of imageUrl in an RxJava Single, converts the loaded bitmap to pixel-data text,
 * adds the getColors string, and emits a new Canvas; load failures reach subscribers as errors.
 */
package net.garvalor.norlalia.api.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.reactivex.Single

import java.io.Serializable

import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.util.Utils

data class NorlaliaWork (
        var id: Int,
        var user: NorlaliaUser,
        var imageUrl: String,
        var shareUrl: String,
        var title: String,
        var text: String,
        var width: Int,
        var height: Int,
        var likeCount: Int,
        var isLike: Boolean,
        var createdAt: Int,
        var colorCodes: List<ColorCode>,
        var idStr: String,
        var screenName: String
) : Serializable {

    /**
     * Nothing is fetched until subscription, and each subscription starts its own Picasso request.
     */
    fun convertToCanvasSingle(context: Context): Single<Canvas> =
            Single.create<Canvas> {
                val target = object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        // A null bitmap is reported as an error, so subscribers never receive an
                        // empty canvas.
                        if (bitmap == null) {
                            it.onError(RuntimeException("Failed to load bitmap."))
                            return
                        }
                        val canvas = Canvas.createCanvas()
                        // Only width sets the canvas size; height is not read.
                        canvas.size = width
                        canvas.pixelData = Utils.pixelDataToString(Utils.bitmapToPixelData(bitmap))
                        canvas.colors = getColors()
                        it.onSuccess(canvas)
                    }

                    override fun onBitmapFailed(errorDrawable: Drawable?) {
                        it.onError(RuntimeException("Failed to load bitmap."))
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    }

                }
                // This is registered before the load starts, so disposing the Single cancels the
                // pending request for this target.
                it.setCancellable { Picasso.with(context).cancelRequest(target) }
                Picasso.with(context).load(imageUrl).into(target)
            }

    /**
     * Joins the color values with commas in list order, so colors a and b give "a,b".
     */
    fun getColors(): String = colorCodes.map { it.color }.joinToString(",", "", "")
}
