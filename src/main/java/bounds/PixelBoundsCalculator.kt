package bounds

import android.graphics.Rect
import app.color.PointPixel

/** Bounding box of a set of pixels: right and bottom lie one past the last pixel. */
object PixelBoundsCalculator {
    fun calculate(pixels: Collection<PointPixel>): Rect {
        if (pixels.isEmpty()) return Rect()
        return Rect(
            pixels.minOf { it.point.x },
            pixels.minOf { it.point.y },
            pixels.maxOf { it.point.x } + 1,
            pixels.maxOf { it.point.y } + 1,
        )
    }
}
