/*
 * Edits Android bitmaps pixel by pixel and never alters the bitmap it is given. Four methods copy
 * the source into a new ARGB_8888 bitmap through a Canvas and return it as PNG bytes. replaceColor
 * and fillPixelIndexes work on a row-major IntArray of pixels and return a Bitmap, and the flat
 * indexes from the first fit the second. pixelsInBounds yields the PointPixel list that
 * renderPointPixels draws back.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.color.Point2
import app.color.PointPixel
import java.io.ByteArrayOutputStream
import net.garvalor.norlalia.common.model.application.DPDrawSize

object BitmapOps {
    /**
     * Matches the exact ARGB value, so a color differing only in alpha is skipped. Returned
     * indexes are row-major, y * width + x, e.g. width 4 and pixel (1, 2) gives 9.
     */
    fun replaceColor(image: Bitmap, outOfColor: Int, newColor: Int): Pair<Bitmap, List<Int>> {
        val bitmap_width = image.width
        val bitmap_height = image.height
        val pixels = IntArray(bitmap_width * bitmap_height)

        image.getPixels(pixels, 0, bitmap_width, 0, 0, bitmap_width, bitmap_height)

        val affectedIndexes = mutableListOf<Int>()

        for (i in pixels.indices) {
            if (pixels[i] == outOfColor) {
                pixels[i] = newColor
                affectedIndexes.add(i)
            }
        }

        // The copy keeps the source's config, and the !! throws when the source reports none.
        val output = Bitmap.createBitmap(bitmap_width, bitmap_height, image.config!!)
        output.setPixels(pixels, 0, bitmap_width, 0, 0, bitmap_width, bitmap_height)

        return Pair(output, affectedIndexes)
    }

    /**
     * ARGB_8888 is used so that the cleared pixels can hold zero alpha. Points outside the bitmap
     * are clipped by the canvas.
     */
    fun eraseOverlayPoints(image: Bitmap, overlayPoints: Iterable<Point2>): ByteArray {
        val out = ByteArrayOutputStream()
        val output = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawBitmap(image, 0f, 0f, Paint())

        val erasePaint = Paint()
        erasePaint.isAntiAlias = false
        // CLEAR writes a fully transparent pixel whatever the paint color is. With anti-aliasing
        // off, each drawPoint touches only one pixel.
        erasePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        overlayPoints.forEach { pt ->
            canvas.drawPoint(pt.x.toFloat(), pt.y.toFloat(), erasePaint)
        }

        // PNG is lossless, so the quality value 100 is ignored and transparency is kept.
        output.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /**
     * Crops or pads the image around its center to the new draw size.
     */
    fun centerOnCanvas(sourceImage: Bitmap, newDrawSize: DPDrawSize): ByteArray {
        val out = ByteArrayOutputStream()
        val newBitmap = Bitmap.createBitmap(newDrawSize.width, newDrawSize.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)

        // On each axis, a larger target takes the whole source; otherwise the middle slice of
        // target size is taken. For example, source width 100 and target 60 gives columns 20 to
        // 80. An odd surplus, such as 101 to 60, also starts at 20 and drops the extra column on
        // the right.
        val src = Rect(
            if (newDrawSize.width > sourceImage.width) 0 else (sourceImage.width - newDrawSize.width) / 2,
            if (newDrawSize.height > sourceImage.height) 0 else (sourceImage.height - newDrawSize.height) / 2,
            if (newDrawSize.width > sourceImage.width) sourceImage.width else newDrawSize.width + (sourceImage.width - newDrawSize.width) / 2,
            if (newDrawSize.height > sourceImage.height) sourceImage.height else newDrawSize.height + (sourceImage.height - newDrawSize.height) / 2
        )

        // The destination is the same size as the source slice, so nothing is scaled. A larger
        // target centers the image, e.g. source 60 in target 100 lands at 20 to 80, and the margin
        // stays transparent.
        val dst = Rect(
            if (newDrawSize.width > sourceImage.width) (newDrawSize.width - sourceImage.width) / 2 else 0,
            if (newDrawSize.height > sourceImage.height) (newDrawSize.height - sourceImage.height) / 2 else 0,
            (if (newDrawSize.width > sourceImage.width) sourceImage.width + (newDrawSize.width - sourceImage.width) / 2 else newDrawSize.width),
            (if (newDrawSize.height > sourceImage.height) sourceImage.height + (newDrawSize.height - sourceImage.height) / 2 else newDrawSize.height)
        )

        canvas.drawBitmap(sourceImage, src, dst, Paint())
        newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /**
     * Keeps input order and duplicates. Points outside the bitmap are dropped before they reach
     * getPixel, which throws for them.
     */
    fun pixelsInBounds(image: Bitmap, points: Iterable<Point2>): ArrayList<PointPixel> {
        return points.mapNotNullTo(ArrayList()) { point ->
            val x = point.x
            val y = point.y
            if (x < 0 || x >= image.width || y < 0 || y >= image.height) null else {
                PointPixel(image.getPixel(point.x, y), point)
            }
        }
    }

    fun renderPointPixels(image: Bitmap, overlayPointPixels: Iterable<PointPixel>): ByteArray {
        val out = ByteArrayOutputStream()
        val output = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            canvas.drawBitmap(image, 0f, 0f, Paint())

            val dotPaint = Paint().apply {
                isAntiAlias = false
            }

            val erasePaint = Paint().apply {
                isAntiAlias = false
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }

            overlayPointPixels.forEach { pointPixel ->
                val paint = if (pointPixel.color == 0) {
                    erasePaint
                } else {
                    dotPaint.also { paint -> paint.color = pointPixel.color }
                }

                val point = pointPixel.point

                canvas.drawPoint(point.x.toFloat(), point.y.toFloat(), paint)
            }
        }

        output.compress(Bitmap.CompressFormat.PNG, 100, out)

        return out.toByteArray()
    }

    /**
     * Every point gets the same color, drawn over the copy, so a translucent color blends with the
     * pixel below instead of replacing it.
     */
    fun renderPointsWithColor(image: Bitmap, overlayPoints: Iterable<Point2>, color: Int): ByteArray {
        val out = ByteArrayOutputStream()

        val output = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            canvas.drawBitmap(image, 0f, 0f, Paint())

            val dotPaint = Paint().apply {
                isAntiAlias = false
                this.color = color
            }

            overlayPoints.forEach { point ->
                canvas.drawPoint(point.x.toFloat(), point.y.toFloat(), dotPaint)
            }
        }
        output.compress(Bitmap.CompressFormat.PNG, 100, out)

        return out.toByteArray()
    }

    /**
     * Indexes are row-major positions like those from replaceColor. An index outside the pixel
     * array throws, and a repeated index only rewrites the same value.
     */
    fun fillPixelIndexes(bitmap: Bitmap, pixelIndexes: Iterable<Int>, color: Int): Bitmap {
        val pixels = IntArray(bitmap.width * bitmap.height)

        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        pixelIndexes.forEach { index ->
            pixels[index] = color
        }

        val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
        resultBitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        return resultBitmap
    }
}
