/*
 * A Glide transformation that resizes a bitmap to fit the requested box while keeping its aspect
 * ratio. It scales without filtering, so hard pixel edges stay sharp. Glide treats every instance
 * as equal, and the cache key comes from a versioned ID. Changing the scaling output therefore
 * needs a new `VERSION`, so stale cached results are not reused.
 */
package net.garvalor.norlalia.component

import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class PixelartBitmapTransformation : BitmapTransformation() {

    override fun equals(other: Any?): Boolean {
        // Any two instances produce the same output, so Glide may reuse cached results across
        // them.
        return other is PixelartBitmapTransformation
    }

    override fun hashCode(): Int {
        return -1866345525
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key bytes include `VERSION`, so bumping it invalidates disk-cached outputs.
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, fromBitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var outWidth = outWidth
        var outHeight = outHeight
        if (fromBitmap.width == fromBitmap.height) {
            // A square source keeps its square shape. The shorter target side sets the scale, so
            // 16x16 into 300x100 gives scale 6.25 and a 100x100 result.
            if (outWidth != outHeight) {
                if (outWidth > outHeight) {
                    val scale = outHeight * 1.0f / fromBitmap.height
                    outWidth = (fromBitmap.width * scale).toInt()
                } else {
                    val scale = outWidth * 1.0f / fromBitmap.width
                    outHeight = (fromBitmap.height * scale).toInt()
                }
            }
        } else {
            // A tall source fits the target height and a wide source fits the target width, or the
            // height where the width would make it taller. For example, 20x40 into 100x100 gives
            // 50x100, and 40x20 into 400x100 gives 200x100.
            if (fromBitmap.width <= fromBitmap.height || outWidth * fromBitmap.height > outHeight * fromBitmap.width) {
                val scale = outHeight * 1.0f / fromBitmap.height
                outWidth = (fromBitmap.width * scale).toInt()
            } else {
                val scale = outWidth * 1.0f / fromBitmap.width
                outHeight = (fromBitmap.height * scale).toInt()
            }
        }
        // Passing `false` turns off bilinear filtering, so each source pixel becomes a solid
        // block.
        return Bitmap.createScaledBitmap(fromBitmap, outWidth, outHeight, false)
    }

    companion object {
        private const val VERSION = 1
        private const val ID = "net.garvalor.norlalia.PixelartBitmapTransformation.$VERSION"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
