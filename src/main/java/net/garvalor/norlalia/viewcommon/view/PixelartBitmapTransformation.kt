/*
 * Glide transformation that scales a bitmap to fit the requested size, keeping its aspect ratio
 * and turning filtering off. All instances compare equal, and all share one fixed cache key, so
 * Glide reuses one cached result for them.
 */
package net.garvalor.norlalia.viewcommon.view

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 最終的な大きさを指定して、指定された大きさより確実に下回るようにアスペクト比を保ったまま最大化した結果を返す
 */
class PixelartBitmapTransformation : BitmapTransformation() {
    companion object {
        /**
         * These bytes alone form the disk cache key, so changing the string invalidates earlier
         * cached results.
         */
        private val ID_BYTES = "net.garvalor.norlalia.PixelartBitmapTransformation.1".toByteArray(Key.CHARSET)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, fromBitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var toWidth = outWidth
        var toHeight = outHeight

        // For a square source, the shorter side wins: 100x100 into 200x150 gives 150x150.
        if (fromBitmap.width == fromBitmap.height) {
            if (toWidth > toHeight) {
                // 1..1.4
                toWidth = (toHeight * 1F / fromBitmap.height * fromBitmap.width).toInt()
            } else if (toWidth < toHeight) {
                // 1..0.7
                toHeight = (toWidth * 1F / fromBitmap.width * fromBitmap.height).toInt()
            }
        } else if (fromBitmap.width > fromBitmap.height) {
            // 1.4..
            toHeight = (toWidth * 1F / fromBitmap.width * fromBitmap.height).toInt()
            if (toHeight > outHeight) {
                toHeight = outHeight
                toWidth = (toHeight * 1F / fromBitmap.height * fromBitmap.width).toInt()
            }
        } else if (fromBitmap.width < fromBitmap.height) {
            // ..0.7
            toWidth = (toHeight * 1F / fromBitmap.height * fromBitmap.width).toInt()
        }

        // With filtering off, pixels are copied without smoothing.
        val scaledBitmap = Bitmap.createScaledBitmap(fromBitmap, toWidth, toHeight, false)
        return scaledBitmap
    }

    override fun equals(other: kotlin.Any?): Boolean = other is PixelartBitmapTransformation
    /**
     * A constant hash keeps equal instances in the same hash bucket.
     */
    override fun hashCode(): Int = -1866345525
}
