/*
 * Holds one animation record, its cells (one per frame and layer pair) and its per-layer options,
 * and serves them to drawing code through DrawCompatible. Cells are found by scanning the list for
 * a frameIndex and layerIndex, and the frame count comes from the highest frameIndex. Methods that
 * change pixels rewrite a cell's pixelData string and then rebuild its image bytes from it. They
 * return a DrawUpdate naming the touched cells, and most of them also stamp animation.updatedAt.
 * Reordering, inserting and deleting frames renumber each cell's frameIndex in place and move
 * activeFrameIndex so the same frame stays active.
 */
package net.garvalor.norlalia.ui.draw.animation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import java.io.ByteArrayOutputStream
import java.util.Date
import net.garvalor.norlalia.extension.toImageByteArray
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette
import net.garvalor.norlalia.ui.draw.canvas.LayerColorMap
import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdate
import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdateIndex

/**
 * cells is a var because addFrame and deleteFrame replace the whole list, while other methods
 * change the cells inside it in place.
 */
class AnimationAndCells(
    val animation: Animation,
    var cells: List<AnimationCell>,
    val layerOptionsList: List<AnimationLayerOptions>
) : DrawCompatible {

    /**
     * Takes the highest frameIndex plus one, so cells in frames 0, 1 and 2 give 3; the !! throws
     * when cells is empty, and a gap in the indices still counts as a frame.
     */
    val frameSize: Int get() = cells.maxByOrNull { it.frameIndex }!!.frameIndex + 1

    /**
     * Rebuilt on every read, with one AnimationFrame per index from 0 to frameSize - 1, each
     * holding that frame's cells in layer order.
     */
    val frames: List<AnimationFrame> get() {
        val cellsList = mutableListOf<AnimationFrame>()
        for (i in 0 until frameSize) {
            cellsList.add(AnimationFrame(i, getCells(i)))
        }

        return cellsList
    }

    /**
     * Composites one frame by painting the background colour and then drawing each visible cell's
     * bitmap at the origin in ascending layerIndex order, so higher layers cover lower ones.
     */
    fun createFrameImage(frameIndex: Int): Bitmap {
        val os = ByteArrayOutputStream()
        val width = animation.width
        val height = animation.height
        val imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val imageCanvas = Canvas(imageBitmap)
        val imageBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = animation.backgroundColor
            isAntiAlias = false
        }
        val imagePaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = false
        }
        // The background goes down first so layers draw over it; a transparent background leaves
        // uncovered pixels transparent.
        imageCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), imageBackgroundPaint)
        getCells(frameIndex).forEach { cell ->
            if (getLayerOption(cell.layerIndex).isVisible) {
                imageCanvas.drawBitmap(cell.bitmap, 0f, 0f, imagePaint)
            }
        }
        // PNG is lossless, so the quality value of 100 has no effect; the result is a new bitmap
        // decoded from the encoded bytes, not imageBitmap itself.
        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        val decodedByte = os.toByteArray()

        return BitmapFactory.decodeByteArray(decodedByte, 0 , decodedByte.size)
    }

    /**
     * first throws NoSuchElementException when no option exists for the layer, so every visibility
     * check needs an option for each layerIndex in use.
     */
    private fun getLayerOption(layerIndex: Int): AnimationLayerOptions {
        return layerOptionsList.first { it.layerIndex == layerIndex }
    }

    /**
     * Same result as getCells for the active frame: that frame's cells sorted by layerIndex,
     * bottom layer first.
     */
    private fun getActiveCells(): List<AnimationCell> {
        return cells.filter {
            it.frameIndex == animation.activeFrameIndex
        }.sortedBy {
            it.layerIndex
        }
    }

    /**
     * Throws when no cell matches both the active frame and the active layer.
     */
    val activeCell: AnimationCell
        get() = cells.first {
            it.frameIndex == animation.activeFrameIndex && it.layerIndex == animation.activeLayerIndex
        }

    /**
     * Ascending layerIndex is the drawing order used by createFrameImage and the reason useDropper
     * reverses the list to start from the top.
     */
    fun getCells(frameIndex: Int): List<AnimationCell> {
        return cells.filter {
            it.frameIndex == frameIndex
        }.sortedBy {
            it.layerIndex
        }
    }

    /**
     * Throws when the pair is missing; if two cells share the pair, the one earlier in the list is
     * returned.
     */
    fun getCell(frameIndex: Int, layerIndex: Int): AnimationCell {
        return cells.first {
            it.frameIndex == frameIndex && it.layerIndex == layerIndex
        }
    }

    /**
     * Builds one LayerColorMap per cell of the active frame, in layer order, each carrying that
     * layer's visibility.
     */
    override fun createActiveColorMaps(): List<LayerColorMap> {
        return getActiveCells().map { cell ->
            LayerColorMap(ColorMap.create(cell.pixelData, animation.width, animation.height), getLayerOption(cell.layerIndex).isVisible, false)
        }
    }

    /**
     * image is rebuilt from the pixelData just written, so the two steps must stay in this order.
     */
    override fun updateColorMap(frameIndex: Int, layerIndex: Int, colorMap: ColorMap): DrawUpdate {
        getCell(frameIndex, layerIndex).also {
            it.pixelData = colorMap.createStringPixelData()
            it.image = it.pixelData.toImageByteArray(animation.width, animation.height)
        }

        animation.updatedAt = Date()

        // Only the single edited cell is named in the update.
        return DrawUpdate(this, true, listOf(DrawUpdateIndex(frameIndex, layerIndex)))
    }

    /**
     * Delegates to updateColorMap with the active frame and layer.
     */
    override fun updateActiveColorMap(colorMap: ColorMap): DrawUpdate {
        return updateColorMap(
            frameIndex = animation.activeFrameIndex,
            layerIndex = animation.activeLayerIndex,
            colorMap = colorMap
        )
    }

    /**
     * Returns an update with no cell indices, since no cell's pixels change.
     */
    override fun updateBackgroundColor(color: Int): DrawUpdate {
        animation.backgroundColor = color
        animation.updatedAt = Date()

        return DrawUpdate(this, true)
    }

    override fun retrieveId(): Int {
        return animation.id
    }

    override fun retrieveWidth(): Int {
        return animation.width
    }

    override fun retrieveHeight(): Int {
        return animation.height
    }

    override fun retrieveActiveFrameIndex(): Int {
        return animation.activeFrameIndex
    }

    override fun retrieveActiveLayerIndex(): Int {
        return animation.activeLayerIndex
    }

    override fun retrieveVisible(layerIndex: Int): Boolean {
        return getLayerOption(layerIndex).isVisible
    }

    /**
     * Unlike most setters here, this leaves updatedAt unchanged.
     */
    override fun updateTitle(newTitle: String): DrawUpdate {
        animation.title = newTitle

        return DrawUpdate(this, true)
    }

    override fun updateVisible(layerIndex: Int, isVisible: Boolean): DrawUpdate {
        getLayerOption(layerIndex).isVisible = isVisible
        animation.updatedAt = Date()

        return DrawUpdate(this, true)
    }

    /**
     * Changes only the active layer; updatedAt is not touched.
     */
    override fun updateActiveLayerIndex(layerIndex: Int): DrawUpdate {
        animation.activeLayerIndex = layerIndex

        return DrawUpdate(this, true)
    }

    override fun retrieveTitle(): String {
        return animation.title
    }

    override fun retrieveUserEventId(): Int {
        return animation.userEventId
    }

    override fun retrieveTortaNorId(): Int {
        return animation.tortaNorId
    }

    override fun retrieveOdaiId(): Int {
        return animation.odaiId
    }

    override fun retrieveTagsJson(): String {
        return animation.tagsJson
    }

    override fun retrieveCreatedAt(): Date {
        return animation.createdAt
    }

    override fun retrieveUpdatedAt(): Date {
        return animation.updatedAt
    }

    /**
     * Returns null only when every visible layer of the active frame is transparent at the point
     * and the background is transparent too.
     */
    override fun useDropper(point: Point): Int? {
        val activeCells = getActiveCells()
        val visibleCells = activeCells.filter {
            getLayerOption(it.layerIndex).isVisible
        }

        // Topmost visible layer wins, then the background.
        visibleCells.reversed().forEach { cell ->
            val colorMap = ColorMap.create(cell.pixelData, animation.width, animation.height)
            // A ColorMap is parsed from pixelData for each visible cell on every call; the
            // coordinates go straight to getColor without a bounds check here.
            val color = colorMap.getColor(point.x, point.y)
            if (color != Color.TRANSPARENT) {
                return color
            }
        }

        if (animation.backgroundColor != Color.TRANSPARENT) {
            return animation.backgroundColor
        }

        return null
    }

    /**
     * Parses a fresh ColorMap from the stored string, so edits to it change nothing until passed
     * back through an update method.
     */
    override fun createColorMap(frameIndex: Int, layerIndex: Int): ColorMap {
        return ColorMap.create(
            getCell(frameIndex, layerIndex).pixelData,
            animation.width,
            animation.height
        )
    }

    override fun createActiveColorMap(): ColorMap {
        return ColorMap.create(activeCell.pixelData, animation.width, animation.height)
    }

    /**
     * Built from the stored colour string on each call.
     */
    override fun createColorPalette(): ColorPalette {
        return ColorPalette.create(animation.colors)
    }

    /**
     * Removes the colour from the palette and from every cell in every frame, and returns each
     * removed pixel with its frame and layer. For example, two red pixels in frame 1, layer 0 give
     * two CellPixel entries with frameIndex 1 and layerIndex 0.
     */
    override fun deleteColor(targetColor: Int): Pair<DrawUpdate, List<CellPixel>> {
        val colorPalette = ColorPalette.create(animation.colors)

        val newColors = colorPalette.colors.filter { it != targetColor }
        val newColorPalette = ColorPalette.create(newColors.toIntArray())

        animation.colors = newColorPalette.stringColors()

        val excludedPoints = mutableListOf<CellPixel>()
        cells.forEach {
            // The call yields both the cleaned map and the points that held targetColor.
            val (colorMap, points) = ColorMap.create(
                it.pixelData,
                animation.width,
                animation.height
            ).createExcludeSpecificColorColorMap(targetColor)

            it.pixelData = colorMap.createStringPixelData()
            it.image = it.pixelData.toImageByteArray(animation.width, animation.height)

            excludedPoints.addAll(points.map { point ->
                CellPixel(
                    frameIndex = it.frameIndex,
                    layerIndex = it.layerIndex,
                    pointPixel = point
                )
            })
        }

        // A background of the deleted colour falls back to transparent.
        if (animation.backgroundColor == targetColor) {
            animation.backgroundColor = Color.TRANSPARENT
        }

        animation.updatedAt = Date()

        // Every cell is listed, whether or not it held the colour.
        return DrawUpdate(this, true, cells.map { DrawUpdateIndex(it.frameIndex, it.layerIndex) }) to excludedPoints
    }

    /**
     * Recolours every pixel of fromColor in all cells, swaps matching palette entries for toColor,
     * and moves the background too if it matched.
     */
    override fun changeColor(fromColor: Int, toColor: Int): DrawUpdate {
        cells.forEach {
            val colorMap = ColorMap.create(it.pixelData, animation.width, animation.height).createColorChangedColorMap(fromColor, toColor).createStringPixelData()
            it.also { animationCell ->
                animationCell.pixelData = colorMap
                animationCell.image = colorMap.toImageByteArray(animation.width, animation.height)
            }
        }
        animation.colors = createColorPalette()
            .colors
            .map { if (it == fromColor) toColor else it }
            .toIntArray().let {
                ColorPalette.create(it).stringColors()
            }

        if (animation.backgroundColor == fromColor) {
            animation.backgroundColor = toColor
        }

        animation.updatedAt = Date()

        return DrawUpdate(this, true, cells.map { DrawUpdateIndex(it.frameIndex, it.layerIndex) })
    }

    override fun createActiveFrameImage(): Bitmap {
        return createFrameImage(animation.activeFrameIndex)
    }

    /**
     * The thumbnail is always frame 0, whatever frame is active.
     */
    override fun createThumbnailImage(): Bitmap {
        return createFrameImage(0)
    }

    /**
     * Replaces the stored palette string as given; no cell pixels are touched.
     */
    override fun updateColorPalette(colorPalette: ColorPalette): DrawUpdate {
        animation.colors = colorPalette.stringColors()
        animation.updatedAt = Date()

        return DrawUpdate(this, true)
    }

    override fun retrieveBackgroundColor(): Int {
        return animation.backgroundColor
    }

    /**
     * Behaves the same as updateColorMap: it rewrites one cell, stamps updatedAt and names that
     * cell.
     */
    fun update(frameIndex: Int, layerIndex: Int, colorMap: ColorMap): DrawUpdate {
        getCell(frameIndex, layerIndex).also {
            it.pixelData = colorMap.createStringPixelData()
            it.image = it.pixelData.toImageByteArray(animation.width, animation.height)
        }

        animation.updatedAt = Date()

        return DrawUpdate(this, true, listOf(DrawUpdateIndex(frameIndex, layerIndex)))
    }

    /**
     * Moves every cell of one frame to a new index and shifts each frame in between by one place
     * toward the gap. Source cells are captured before shifting, because afterwards
     * getCells(sourceIndex) would return the neighbour shifted into that slot.
     */
    fun changeFrameIndex(sourceIndex: Int, destinationIndex: Int): DrawUpdate {
        val updateIndexList = mutableListOf<DrawUpdateIndex>()

        if (sourceIndex > destinationIndex) {
            val sourceCells = getCells(sourceIndex)
            // Walking downward matters: moving frame 3 to 1 shifts 2 to 3 before 1 to 2, so
            // getCells(2) never picks up cells that were already moved.
            for (i in sourceIndex - 1 downTo destinationIndex) {
                getCells(i).also {
                    it.forEach { animationCell ->
                        animationCell.frameIndex = i + 1
                    }

                    updateIndexList += it.map { animationCell ->
                        DrawUpdateIndex(animationCell.frameIndex, animationCell.layerIndex)
                    }
                }
            }

            for (cell in sourceCells) {
                cell.frameIndex = destinationIndex
            }

            updateIndexList += sourceCells.map {
                DrawUpdateIndex(it.frameIndex, it.layerIndex)
            }
        } else {
            val sourceCells = getCells(sourceIndex)
            // Walking upward here, moving frame 1 to 3 shifts 2 to 1 and then 3 to 2, so no cell
            // is moved twice; when source equals destination the range is empty.
            for (i in sourceIndex + 1..destinationIndex) {
                getCells(i).also {
                    it.forEach { animationCell ->
                        animationCell.frameIndex = i - 1
                    }

                    updateIndexList += it.map { animationCell ->
                        DrawUpdateIndex(animationCell.frameIndex, animationCell.layerIndex)
                    }
                }
            }

            for (cell in sourceCells) {
                cell.frameIndex = destinationIndex
            }

            updateIndexList += sourceCells.map {
                DrawUpdateIndex(it.frameIndex, it.layerIndex)
            }
        }

        when {
            // Keeps the same frame active. With active 2, moving 4 to 1 pushes it to 3; moving 1
            // to 3 pulls it to 1.
            sourceIndex == animation.activeFrameIndex -> {
                animation.activeFrameIndex = destinationIndex
            }
            sourceIndex > animation.activeFrameIndex && destinationIndex <= animation.activeFrameIndex -> {
                animation.activeFrameIndex += 1
            }
            sourceIndex < animation.activeFrameIndex && destinationIndex >= animation.activeFrameIndex -> {
                animation.activeFrameIndex -= 1
            }
        }

        animation.updatedAt = Date()

        return DrawUpdate(this, true, updateIndexList)
    }

    /**
     * Opens a slot by shifting every cell at or after addFrameIndex up one, so inserting at 2 into
     * frames 0 to 3 turns 2 and 3 into 3 and 4. One new cell is made per string, and its position
     * in the list becomes its layerIndex.
     */
    fun addFrame(addFrameIndex: Int, cellPixelDataList: List<String>): DrawUpdate {
        val updateIndexList = mutableListOf<DrawUpdateIndex>()

        cells.forEach {
            if (it.frameIndex >= addFrameIndex) {
                it.frameIndex += 1

                updateIndexList += DrawUpdateIndex(it.frameIndex, it.layerIndex)
            }
        }

        // New layer indices start at 0, and each needs an entry in layerOptionsList for later
        // visibility lookups to succeed.
        val newCells: List<AnimationCell> = cellPixelDataList.mapIndexed { index, pixelData ->
            AnimationCell(
                animationId = animation.id,
                frameIndex = addFrameIndex,
                layerIndex = index,
                width = animation.width,
                height = animation.height,
                pixelData = pixelData,
                image = pixelData.toImageByteArray(animation.width, animation.height)
            )
        }

        // New cells are appended at the end of the list; lookups filter and sort, so their
        // position in the list does not matter.
        cells = cells + newCells

        animation.updatedAt = Date()

        // Shifted cells go in the index list, and the new cells go separately in insertItems;
        // activeFrameIndex is left as it was.
        return DrawUpdate(this, true, updateIndexList, insertItems = newCells)
    }

    fun deleteFrame(deleteFrameIndex: Int): DrawUpdate {
        // Read before removal so the deleted frame can be compared with the old last index; the !!
        // throws on an empty list.
        val lastFrameIndex = cells.maxByOrNull { it.frameIndex }!!.frameIndex

        val deletedCells = cells.filter { it.frameIndex == deleteFrameIndex }

        cells = cells.filter { it.frameIndex != deleteFrameIndex }

        val updateIndexList = mutableListOf<DrawUpdateIndex>()
        // Runs on the list without the deleted frame, closing the gap by decrementing each later
        // cell in place.
        cells.filter { it.frameIndex > deleteFrameIndex }.forEach {
            it.frameIndex -= 1

            updateIndexList += DrawUpdateIndex(it.frameIndex, it.layerIndex)
        }

        // Deleting the last frame makes the one before it active. With frames 0 to 3, deleting 3
        // makes 2 active. Deleting a frame before the active one shifts the active index down.
        if (deleteFrameIndex == lastFrameIndex) {
            animation.activeFrameIndex = lastFrameIndex - 1
        } else if (animation.activeFrameIndex > deleteFrameIndex) {
            animation.activeFrameIndex -= 1
        }

        animation.updatedAt = Date()

        // The removed cells are returned in deleteItems, and only the renumbered cells are listed
        // in the index list.
        return DrawUpdate(this, true, updateIndexList, deleteItems = deletedCells)
    }

    /**
     * Sets both active indices without checking that such a cell exists, and leaves updatedAt
     * unchanged.
     */
    fun updateActiveIndex(frameIndex: Int, layerIndex: Int): DrawUpdate {
        animation.activeFrameIndex = frameIndex
        animation.activeLayerIndex = layerIndex

        return DrawUpdate(this, true, listOf())
    }

    /**
     * Applies many single-pixel writes, building each cell's ColorMap only once by keying maps on
     * indexKey. Writes are applied in list order, so a later write to the same point overwrites an
     * earlier one.
     */
    fun updateCellPixels(cellPixels: List<CellPixel>): DrawUpdate {
        val colorMapMap = HashMap<String, ColorMap>()

        cellPixels.forEach { cellPixel ->
            val colorMap = colorMapMap[cellPixel.indexKey]
                ?: ColorMap.create(
                    getCell(cellPixel.frameIndex, cellPixel.layerIndex).pixelData,
                    animation.width,
                    animation.height
                )

            colorMap.also {
                it.setColor(cellPixel.pointPixel.x, cellPixel.pointPixel.y, cellPixel.pointPixel.color)
            }

            colorMapMap[cellPixel.indexKey] = colorMap
        }

        val updateIndexList = mutableListOf<DrawUpdateIndex>()

        // HashMap iteration order is unspecified, so the update's index order does not follow the
        // input order. Each key must come back through parseIndexKey as the pair it was made from.
        colorMapMap.forEach { (indexKey, colorMap) ->
            val (frameIndex, layerIndex) = CellPixel.parseIndexKey(indexKey)

            getCell(frameIndex, layerIndex).also { animationCell ->
                animationCell.pixelData = colorMap.createStringPixelData()
                // The image is sized from the cell's own width and height, where other methods use
                // the animation's size.
                animationCell.image = animationCell.pixelData.toImageByteArray(animationCell.width, animationCell.height)
            }

            updateIndexList += DrawUpdateIndex(frameIndex, layerIndex)
        }

        animation.updatedAt = Date()

        return DrawUpdate(this, true, updateIndexList)
    }

    val framesPerSeconds: Int
        get() = animation.framesPerSeconds

    /**
     * Stores the new rate without stamping updatedAt.
     */
    fun updateFramesPerSeconds(framesPerSeconds: Int): DrawUpdate {
        animation.framesPerSeconds = framesPerSeconds

        return DrawUpdate(this, true)
    }
}
