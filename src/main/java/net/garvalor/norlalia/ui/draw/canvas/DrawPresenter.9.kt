package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import androidx.lifecycle.ViewModel
import java.util.Stack
import net.garvalor.norlalia.R

class DrawPresenter(private val applicationContext: Context) : ViewModel() {


    private lateinit var viewModel: DrawViewModel

    private var viewInput: DrawViewInput? = null

    /**
     * Snapshot taken by startEditColor; changeEditColor always recolors from this start state.
     */
    private var editStartColor = Color.TRANSPARENT
    private var editStartColorMap: ColorMap? = null
    private var enableUpdateBackgroundColor: Boolean = false


    // 塗りつぶし
    private fun createFilledColorMap(colorMap: ColorMap, fillIndex: Int, startPoint: Point): Set<Point> {

        val clickIndex = colorMap.getColor(startPoint.x, startPoint.y)

        // Filling with the value already under the start point would leave every painted cell
        // still equal to startIndex, so the loop below would keep pushing cells and never end.
        if (clickIndex == fillIndex) {
            return emptySet()
        }

        val doubleFillXList: MutableSet<Point> = mutableSetOf()

        val startIndex = colorMap.getColor(startPoint.x, startPoint.y)
        // Works on a copy so the caller's map is untouched; only the returned point set carries
        // the result.
        val localColorMap = colorMap.deepCopy()


        val stack: Stack<Point> = Stack()


        // Each cell is painted before it is pushed, so it no longer matches startIndex and is
        // pushed at most once.
        localColorMap.setColor(startPoint.x, startPoint.y, fillIndex)

        stack.add(Point(startPoint.x, startPoint.y))
        doubleFillXList.add(Point(startPoint.x, startPoint.y))

        while (stack.isNotEmpty()) {

            val p = stack.pop()

            // 上
            if (p.y - 1 >= 0 && localColorMap.getColor(p.x, p.y - 1) == startIndex) {

                localColorMap.setColor(p.x, p.y - 1, fillIndex)

                stack.add(Point(p.x, p.y - 1))
                doubleFillXList.add(Point(p.x, p.y - 1))
            }

            // 下
            if (p.y + 1 < localColorMap.height && localColorMap.getColor(p.x, p.y + 1) == startIndex) {

                localColorMap.setColor(p.x, p.y + 1, fillIndex)

                stack.add(Point(p.x, p.y + 1))
                doubleFillXList.add(Point(p.x, p.y + 1))
            }

            // 左
            if (p.x - 1 >= 0 && localColorMap.getColor(p.x - 1, p.y) == startIndex) {

                localColorMap.setColor(p.x - 1, p.y, fillIndex)

                stack.add(Point(p.x - 1, p.y))
                doubleFillXList.add(Point(p.x - 1, p.y))
            }

            // 右
            if (p.x + 1 < localColorMap.width && localColorMap.getColor(p.x + 1, p.y) == startIndex) {

                localColorMap.setColor(p.x + 1, p.y, fillIndex)

                stack.add(Point(p.x + 1, p.y))
                doubleFillXList.add(Point(p.x + 1, p.y))
            }
        }

        return doubleFillXList
    }

    private fun createMagicWandSelectionPointPixels(targetPoint: Point): Set<PointPixel> {

        val selectedLayerIndex = viewModel.getActiveLayerIndex().value ?: return HashSet()

        val colorMapForFill = viewModel.getLayerColorMaps().value?.getOrNull(selectedLayerIndex)?.colorMap?.deepCopy() ?: return HashSet()
        val rectangle = viewModel.getRectangle().value ?: return HashSet()

        val fillArea: MutableSet<PointPixel> = HashSet()
        val clickIndex = colorMapForFill.getColor(targetPoint.x, targetPoint.y)

        // A click on a cell holding 0 selects nothing.
        if (clickIndex == 0) {
            return HashSet()
        }

        val stack: MutableList<Point> = ArrayList()
        stack.add(Point(targetPoint.x, targetPoint.y))
        fillArea.add(PointPixel(
                index = colorMapForFill.getColor(targetPoint.x, targetPoint.y),
                x = targetPoint.x,
                y = targetPoint.y))

        while (stack.size > 0) {
            val point = stack.removeAt(stack.size - 1)

            // Bounds come from the rectangle, not from the color map's own size.
            if (point.y - 1 >= 0 && clickIndex == colorMapForFill.getColor(point.x, point.y - 1)) { //UP
                stack.add(Point(point.x, point.y - 1))
                fillArea.add(PointPixel(
                        index = colorMapForFill.getColor(point.x, point.y - 1),
                        x = point.x,
                        y = point.y - 1))
                // Visited cells are set to 0, which can never equal clickIndex here, so they are
                // not picked up again.
                colorMapForFill.setColor(point.x, point.y - 1, 0)
            }

            if (point.y + 1 < rectangle.height && clickIndex == colorMapForFill.getColor(point.x, point.y + 1)) { //DOWN
                stack.add(Point(point.x, point.y + 1))
                fillArea.add(PointPixel(
                        index = colorMapForFill.getColor(point.x, point.y + 1),
                        x = point.x,
                        y = point.y + 1))
                colorMapForFill.setColor(point.x, point.y + 1, 0)
            }

            if (point.x - 1 >= 0 && clickIndex == colorMapForFill.getColor(point.x - 1, point.y)) { //LEFT
                stack.add(Point(point.x - 1, point.y))
                fillArea.add(PointPixel(
                        index = colorMapForFill.getColor(point.x - 1, point.y),
                        x = point.x - 1,
                        y = point.y))
                colorMapForFill.setColor(point.x - 1, point.y, 0)
            }

            if (point.x + 1 < rectangle.width && clickIndex == colorMapForFill.getColor(point.x + 1, point.y)) { //RIGHT
                stack.add(Point(point.x + 1, point.y))
                fillArea.add(PointPixel(
                        index = colorMapForFill.getColor(point.x + 1, point.y),
                        x = point.x + 1,
                        y = point.y))
                colorMapForFill.setColor(point.x + 1, point.y, 0)
            }
        }
        return fillArea
    }

    private fun createRectanglePoints(xPixels: Int, yPixels: Int): Set<Point> {

        val doubleFillXList: MutableSet<Point> = mutableSetOf()

        // Top and bottom rows, then left and right columns; the set drops the shared corners and
        // the overlap when a side is 1.
        for (i in 0 until xPixels) {
            doubleFillXList.add(Point(i, 0))
            doubleFillXList.add(Point(i, yPixels - 1))
        }

        for (i in 0 until yPixels) {
            doubleFillXList.add(Point(0, i))
            doubleFillXList.add(Point(xPixels - 1, i))
        }

        return doubleFillXList

    }

    private fun createCirclePoints(xPixels: Int, yPixels: Int): Set<Point> {

        val doubleFillXList: MutableSet<Point> = mutableSetOf()

        // Any side of 2 or less gives the same fixed 2x2 block, whatever the other side is.
        if (xPixels <= 2 || yPixels <= 2) {
            doubleFillXList.add(Point(0, 0))
            doubleFillXList.add(Point(0, 1))
            doubleFillXList.add(Point(1, 0))
            doubleFillXList.add(Point(1, 1))
            return doubleFillXList
        }

        val left = 0
        val right = xPixels - 1
        val top = 0
        val bottom = yPixels - 1

        // Sides of 3 and 4 are drawn by hand, with the corners left out.
        if (xPixels == 3) {
            doubleFillXList.add(Point(1, top))
            doubleFillXList.add(Point(1, bottom))
            (top + 1 until bottom).forEach {
                doubleFillXList.add(Point(left, it))
                doubleFillXList.add(Point(left + 2, it))
            }
            return doubleFillXList
        }

        if (yPixels == 3) {
            doubleFillXList.add(Point(left, top + 1))
            doubleFillXList.add(Point(left + xPixels - 1, top + 1))
            (left + 1 until right).forEach {
                doubleFillXList.add(Point(it, top))
                doubleFillXList.add(Point(it, top + 2))
            }
            return doubleFillXList
        }

        if (xPixels == 4) {
            doubleFillXList.add(Point(1, top))
            doubleFillXList.add(Point(2, top))

            doubleFillXList.add(Point(1, bottom))
            doubleFillXList.add(Point(2, bottom))
            (top + 1 until bottom).forEach {
                doubleFillXList.add(Point(left, it))
                doubleFillXList.add(Point(left + 3, it))
            }
            return doubleFillXList
        }

        if (yPixels == 4) {
            doubleFillXList.add(Point(left, top + 1))
            doubleFillXList.add(Point(left, top + 2))

            doubleFillXList.add(Point(left + xPixels - 1, top + 1))
            doubleFillXList.add(Point(left + xPixels - 1, top + 2))
            (left + 1 until right).forEach {
                doubleFillXList.add(Point(it, top))
                doubleFillXList.add(Point(it, top + 3))
            }
            return doubleFillXList
        }

        // Bresenham-style outline of the ellipse inscribed in the rectangle
        val width = Math.abs(right + left)
        val height = Math.abs(top - bottom)
        val heightOdd = height and 1

        // error increments and current error value
        var errorX = (1 - width) * 4 * height * height
        // Example for 5x5: width 4, height 4, heightOdd 0, errorX -192, errorY 64, error -128, and
        // y0 and y1 both start at row 2.
        var errorY = (heightOdd + 1) * 4 * width * width
        var error = errorX + errorY + heightOdd * width * width

        var x0: Int
        val x1Start: Int
        if (right < 0) {
            x0 = right
            x1Start = right + width
        } else {
            x0 = left
            x1Start = right
        }
        var x1 = x1Start

        var y0 = (if (bottom <= top) bottom else top) + (height + 1) / 2
        var y1 = y0 - heightOdd

        val stepY = width * (width * 8)
        val stepX = height * 8 * height

        do {
            // One step plots the same offset in all four quadrants, mirrored about the centre.
            doubleFillXList.add(Point(x1, y0))
            doubleFillXList.add(Point(x0, y0))
            doubleFillXList.add(Point(x0, y1))
            doubleFillXList.add(Point(x1, y1))

            val doubledError = error * 2
            if (doubledError <= errorY) {
                y0++
                y1--
                errorY += stepY
                error += errorY
            }
            if (doubledError >= errorX || error * 2 > errorY) {
                x0++
                x1--
                errorX += stepX
                error += errorX
            }
        } while (x0 <= x1)

        // finish the tips of flat ellipses
        while (y0 - y1 < height) {
            // Extends the left and right ends row by row until the outline covers the full height.
            doubleFillXList.add(Point(x0 - 1, y0))
            doubleFillXList.add(Point(x1 + 1, y0))
            y0++
            doubleFillXList.add(Point(x0 - 1, y1))
            doubleFillXList.add(Point(x1 + 1, y1))
            y1--
        }

        return doubleFillXList
    }

    fun onClickColorCodeDeside(colorCodeText: String) {
        // Only the length is checked here; the text is passed to Color.parseColor after a "#" is
        // added.
        if (colorCodeText.length != 6) {
            viewInput?.showMessage(applicationContext.getString(R.string.invalid_color_code_format))
            return
        }

        startEditColor()
        // The order matters: startEditColor records the start state, changeEditColor needs the
        // edit index it sets, and the HSV is refreshed only after the current color has changed.
        changeEditColor(Color.parseColor("#${colorCodeText.uppercase()}"))
        finishChangeColor()
        viewModel.getCurrentColor().value?.let {
            viewModel.getCurrentHsv().value = HSV.convert(it)
        }
        viewInput?.hideKeyboard()
    }

    fun onClickDorsaVanColor(color: Int) {
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
        viewModel.getCurrentColor().value?.let {
            viewModel.getCurrentHsv().value = HSV.convert(it)
        }
    }

    fun onClickPresetColor(color: Int) {
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
        viewModel.getCurrentColor().value?.let {
            viewModel.getCurrentHsv().value = HSV.convert(it)
        }
    }

    fun changeHSV(newHsv: HSV) {
        viewModel.getCurrentHsv().value = newHsv
        // The HSV is stored as given, and the color is derived from it, not the other way round.
        changeEditColor(newHsv.color)
    }

    fun startEditColor() {
        val currentColor = viewModel.getCurrentColor().value ?: return
        val backgroundColor = viewModel.getBackgroundColor().value ?: return
        val editColorIndex = viewModel.getColorPalette().value?.colors?.indexOf(currentColor) ?: return
        val colorMaps = viewModel.getLayerColorMaps().value ?: return
        // A current color that is not in the palette starts no edit, so changeEditColor does
        // nothing after it.
        if (editColorIndex < 0) return

        editStartColor = currentColor

        // Sized from the first layer, so an empty layer list throws here; cells equal to the
        // current color are merged from all layers into this one map.
        val colorMap = ColorMap.create(
                width = colorMaps.first().colorMap.width,
                height = colorMaps.first().colorMap.height)
        viewModel.getLayerColorMaps().value?.let {colorMaps ->
            colorMaps.forEach { colorMap__ ->
                for (i in 0 until colorMap__.colorMap.width) {
                    for (j in 0 until colorMap__.colorMap.height) {
                        if (colorMap__.colorMap.getColor(i, j) == currentColor) {
                            colorMap.setColor(i, j, currentColor)
                        }
                    }
                }
            }
        }
        editStartColorMap = colorMap
        // When the edited color is the background color, later changes also update the background.
        enableUpdateBackgroundColor = (currentColor == backgroundColor)
        viewModel.isEditingColor().value = true
        // Paste stays off while a color is being edited.
        viewModel.isEnabledPaste().value = false
        viewModel.getEditColorIndex().value = editColorIndex
        viewModel.getEditingColorMap().value = editStartColorMap

    }

    fun changeEditColor(newColor: Int) {
        val editColorIndex = viewModel.getEditColorIndex().value ?: return
        val colorPalette = viewModel.getColorPalette().value ?: return
        if (editColorIndex < 0){
            return
        }

        if (enableUpdateBackgroundColor) {
            viewModel.getBackgroundColor().value = newColor
        }
        // Recolors from the start snapshot each time, so repeated slider moves do not build on
        // each other.
        viewModel.getEditingColorMap().value = editStartColorMap?.createColorChangedColorMap(editStartColor, newColor)
        colorPalette.colors[editColorIndex] = newColor
        // The palette colors are changed in place, then a new ColorPalette is assigned so
        // observers receive a new value.
        val newColorPalette: ColorPalette = ColorPalette.create(colorPalette.colors)
        viewModel.getColorPalette().value = newColorPalette
        viewModel.getCurrentColor().value = newColor

    }

}
