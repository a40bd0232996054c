package pagination

import app.canvas.StepCount
import app.color.Point2
import net.garvalor.norlalia.common.model.application.DPDrawSize

/**
 * Builds the cells of a dithered gradient from start (empty) to end (filled) over a draw size,
 * using an ordered (Bayer) pattern of 2x2 or 4x4 cells.
 */
object PatternBuilder {

    private val BAYER_2 = arrayOf(intArrayOf(0, 2), intArrayOf(3, 1))
    private val BAYER_4 = arrayOf(
        intArrayOf(0, 8, 2, 10),
        intArrayOf(12, 4, 14, 6),
        intArrayOf(3, 11, 1, 9),
        intArrayOf(15, 7, 13, 5),
    )

    /** fillEnd: cells beyond end along the gradient are filled as well. */
    fun create(start: Point2, end: Point2, drawSize: DPDrawSize, stepCount: StepCount, fillEnd: Boolean): Set<Point2> {
        val matrix = if (stepCount == StepCount.FOUR) BAYER_4 else BAYER_2
        val n = matrix.size
        val levels = n * n
        val dx = (end.x - start.x).toDouble()
        val dy = (end.y - start.y).toDouble()
        val length2 = dx * dx + dy * dy
        val cells = HashSet<Point2>()
        for (y in 0 until drawSize.height) {
            for (x in 0 until drawSize.width) {
                val t = if (length2 == 0.0) 1.0 else ((x - start.x) * dx + (y - start.y) * dy) / length2
                if (t <= 0.0) continue
                if (t >= 1.0 && !fillEnd) continue
                val level = (t.coerceAtMost(1.0) * levels).toInt()
                if (level > matrix[y % n][x % n]) cells.add(Point2(x, y))
            }
        }
        return cells
    }
}
