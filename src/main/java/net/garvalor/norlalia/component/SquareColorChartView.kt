/*
 * Draws a color palette as a grid of square cells, filling rows left to right and then top to
 * bottom. The column count and cell size come from XML attributes or defaults. onMeasure sizes the
 * view to fit the grid and may permanently shrink cellSize, and onDraw lays the cells out with
 * that same cellSize. The column count used for drawing is capped by the number of colors.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.roundToInt
import net.garvalor.norlalia.R
import net.garvalor.norlalia.extension.dp

class SquareColorChartView : View {
    private val paint = Paint().apply {
        strokeWidth = 0f
        style = Paint.Style.FILL
        isAntiAlias = false
    }
    var colorPalette: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Preferred number of columns. It is read from attribute index 0 and defaults to 12.
     */
    private var columnCount = 12
    /**
     * Side length of one cell in pixels. onMeasure overwrites it when an exact width is too
     * narrow, so the shrunken size carries over to later passes.
     */
    private var cellSize = dp(12f)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs, defStyleAttr)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyle: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SquareColorChartView, defStyle, 0)
        // Attributes are read by their position in the SquareColorChartView styleable array, so 0
        // and 1 depend on the order declared there.
        columnCount = typedArray.getInt(0, 12)
        cellSize =
            typedArray.getDimension(1, dp(CELL_SIZE_DP))
        typedArray.recycle()
    }

    // Never uses more columns than there are colors.
    private val actualColumnCount: Int
        get() = if (colorPalette.isNotEmpty()) min(columnCount, colorPalette.size) else columnCount

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Row count rounded up. Kotlin integer division truncates toward zero, so an empty palette
        // gives (-1)/12 + 1 = 1 row, and 13 colors in 12 columns give 0 + 1 + 1 = 2 rows.
        val h = ((colorPalette.size - 1) / columnCount + 1)
        val hMeasureSpec = MeasureSpec.makeMeasureSpec(
            (cellSize * h).roundToInt(),
            MeasureSpec.AT_MOST
        )

        val w = (cellSize * columnCount).roundToInt()
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                // Shrink the cells so that all columns fit into the fixed width.
                if (w > widthSize) {
                    // For example, 12 columns of 30 px give w = 360. In a 300 px exact width this
                    // becomes 300 / 12 = 25 px per cell.
                    cellSize = widthSize / columnCount.toFloat()
                }
                super.onMeasure(widthMeasureSpec, hMeasureSpec)
            }

            else -> {
                // Width covers only the columns actually used. With 5 colors, 12 columns and 30 px
                // cells, this is 5 × 30 = 150 px, not 360.
                val aw = (cellSize * actualColumnCount).roundToInt()
                super.onMeasure(MeasureSpec.makeMeasureSpec(aw, MeasureSpec.AT_MOST), hMeasureSpec)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setBackgroundColor(Color.TRANSPARENT)
        colorPalette.forEachIndexed { i, color ->
            paint.color = color
            // Index 13 with 12 columns lands at row 1, column 1. An empty palette never reaches
            // this, because forEachIndexed does not run.
            val row = i / actualColumnCount
            val col = i % actualColumnCount
            val left = col * cellSize
            val top = row * cellSize
            canvas?.drawRect(left, top, left + cellSize, top + cellSize, paint)
        }
    }

    companion object {
        private const val CELL_SIZE_DP = 12f
    }
}
