/*
 * Finds the smallest rectangle covering the points of a PointPixel list. It walks the Iterable
 * twice, once to count and once for the extremes, so the Iterable must be iterable more than once.
 */
package app.bitmap

import app.color.PointPixel
import app.color.Rect2

object BoundingBox {
    /**
     * Bounds of the given points; right and bottom are exclusive.
     */
    fun computeBounds(pointPixels: Iterable<PointPixel>): Rect2 {
        if (pointPixels.count() == 0) {
            return Rect2(0, 0, 0, 0)
        }

        var topMost = Int.MAX_VALUE
        var rightMost = 0
        var bottomMost = 0
        var leftMost = Int.MAX_VALUE

        pointPixels.forEach { (_, pt) ->
            if (pt.x < leftMost) leftMost = pt.x
            if (pt.x > rightMost) rightMost = pt.x

            if (pt.y < topMost) topMost = pt.y
            if (pt.y > bottomMost) bottomMost = pt.y
        }

        // Adding 1 makes the far edges exclusive, e.g. points (2, 3) and (5, 1) give Rect2(2, 1,
        // 6, 4).
        return Rect2(leftMost, topMost, rightMost + 1, bottomMost + 1)
    }
}
