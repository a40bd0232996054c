/*
 * Wraps one Animation record together with its cells (one image byte array per frame and layer
 * pair), its per-frame options and its per-layer options, and exposes them through DrawCompatible.
 * Cells and options are found by their frameIndex and layerIndex fields, not by list position, so
 * lookups go through first and throw NoSuchElementException when nothing matches. Update methods
 * change these objects in place and return a DrawUpdate naming the items they changed, inserted or
 * deleted. Inserts, deletes and moves renumber the later frames or layers so the indices stay
 * gap-free, and they shift the active frame or layer index to follow the same content. Rendering
 * paints a frame's visible cells over the background color.
 */
package net.garvalor.norlalia.service.localdata

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint

import imaging.BitmapDecoder

import java.io.ByteArrayOutputStream
import java.util.Date
import kotlin.math.max

import net.garvalor.norlalia.common.model.application.DPAnimationLayer
import net.garvalor.norlalia.common.model.application.DPCellByteArray
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPLayer
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.DrawUpdate
import net.garvalor.norlalia.common.model.application.DrawUpdateCell

/**
 * Holds mutable state: cells and the two option lists are swapped for new lists on insert and
 * delete, while the index fields inside them are changed in place.
 */
class AnimationAndCells(
    val animation: Animation,
    var cells: List<AnimationCell>,
    var frameOptionsList: List<AnimationFrameOptions>,
    var layerOptionsList: List<AnimationLayerOptions>,
) : DrawCompatible {

    /**
     * Builds a new palette from the stored colors on every read; updatePalette writes them back
     * with stringColors.
     */
    override val palette get() = DPPalette.create(animation.colors)
    override val createdAt get() = animation.createdAt
    override val updatedAt get() = animation.updatedAt
    override val backgroundColor get() = animation.backgroundColor
    override val activeFrameIndex get() = animation.activeFrameIndex
    override val activeLayerIndex get() = animation.activeLayerIndex
    /**
     * The thumbnail is always frame 0, whatever the active frame is.
     */
    override fun createThumbnailImage(): Bitmap = createFrameImage(0)

    override fun createActiveFrameImage(): Bitmap = createFrameImage(animation.activeFrameIndex)

    /**
     * Returns one DPLayer per cell of the active frame, in ascending layer index; each layer's
     * visibility and transparency come from its options entry, and alpha lock is always false.
     */
    override fun createActiveLayers(): List<DPLayer> {
        val filteredCells = cells
            .filter { c -> c.frameIndex == animation.activeFrameIndex }
            .sortedBy { c -> c.layerIndex }
        return filteredCells.map { c ->
            val layerOption = layerOptionsList.first { lo -> lo.layerIndex == c.layerIndex }
            DPLayer(
                image = c.getBitmap(),
                isVisible = layerOption.isVisible,
                isAlphaLock = false,
                transparency = layerOption.transparency,
            )
        }
    }

    override val drawId: Int get() = animation.id
    /**
     * Throws NoSuchElementException when no options entry carries this layer index;
     * getTransparency and getLayerOptions behave the same way.
     */
    override fun isVisible(layerIndex: Int): Boolean {
        return layerOptionsList.first { lo -> lo.layerIndex == layerIndex }.isVisible
    }

    override fun getTransparency(layerIndex: Int): Float {
        return layerOptionsList.first { lo -> lo.layerIndex == layerIndex }.transparency
    }

    /**
     * Paints the background color over the full canvas, then draws each visible cell of the frame
     * at the origin in ascending layer index, so higher layers land on top.
     */
    fun createFrameImage(frameIndex: Int): Bitmap {
        val stream = ByteArrayOutputStream()
        val width = animation.width
        val height = animation.height
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        val layerColorPaint = Paint().apply {
            style = Paint.Style.FILL
            color = animation.backgroundColor
            isAntiAlias = false
        }
        val layerPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = false
        }
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            layerColorPaint,
        )

        getCells(frameIndex).forEach { c ->
            if (isVisible(c.layerIndex)) {
                val bitmap = c.getBitmap()
                // Transparency maps inversely to paint alpha, e.g. transparency 0.25 gives (0.75 *
                // 255).toInt() = 191, and 0 gives fully opaque 255.
                layerPaint.alpha = ((1f - getTransparency(c.layerIndex)) * 255f).toInt()
                canvas.drawBitmap(bitmap, 0f, 0f, layerPaint)
            }
        }
        // The composed bitmap is encoded to PNG at quality 100 and decoded again, so the caller
        // receives the decoded bitmap rather than the canvas target.
        image.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bytes = stream.toByteArray()
        val decodedImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        return decodedImage
    }

    /**
     * Changes only the active frame; unlike the content edits it does not touch updatedAt.
     */
    fun updateActiveFrameIndex(index: Int): DrawUpdate {
        animation.activeFrameIndex = index
        return DrawUpdate(drawCompatible = this, updateParent = true)
    }

    override fun updateActiveLayerIndex(index: Int): DrawUpdate {
        animation.activeLayerIndex = index
        return DrawUpdate(drawCompatible = this, updateParent = true)
    }

    /**
     * Visibility and transparency changes return the changed options entry in updateItems and bump
     * updatedAt.
     */
    override fun updateVisible(layerIndex: Int, isVisible: Boolean): DrawUpdate {
        val layerOption = layerOptionsList.first { lo -> lo.layerIndex == layerIndex }
        layerOption.isVisible = isVisible
        animation.updatedAt = Date()
        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = listOf(layerOption))
    }

    override fun updateTransparency(layerIndex: Int, transparency: Float): DrawUpdate {
        animation.updatedAt = Date()
        val layerOption = layerOptionsList.first { lo -> lo.layerIndex == layerIndex }
        layerOption.transparency = transparency
        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = listOf(layerOption))
    }

    override val drawSize: DPDrawSize get() = DPDrawSize(
        width = animation.width,
        height = animation.height,
    )
    override val tortaNorId: Int get() = animation.tortaNorId
    override fun updatePalette(palette: DPPalette): DrawUpdate {
        animation.colors = palette.stringColors()
        animation.updatedAt = Date()
        return DrawUpdate(drawCompatible = this, updateParent = true)
    }

    override fun updateBackgroundColor(color: Int): DrawUpdate {
        animation.backgroundColor = color
        animation.updatedAt = Date()
        return DrawUpdate(drawCompatible = this, updateParent = true)
    }

    override val userEventId: Int get() = animation.userEventId
    override fun updateTitle(newTitle: String): DrawUpdate {
        animation.title = newTitle
        return DrawUpdate(drawCompatible = this, updateParent = true)
    }

    /**
     * Replaces the whole image of one cell and reports it as a DrawUpdateCell keyed by frame and
     * layer; throws if that pair has no cell.
     */
    override fun updateImageData(frameIndex: Int, layerIndex: Int, imageData: ByteArray): DrawUpdate {
        val cell = cells.first { it.frameIndex == frameIndex && it.layerIndex == layerIndex }
        cell.image = imageData
        animation.updatedAt = Date()
        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = listOf(DrawUpdateCell(frameIndex = frameIndex, layerIndex = layerIndex)))
    }

    override val odaiId: Int get() = animation.odaiId
    override fun getImageData(frameIndex: Int, layerIndex: Int): ByteArray {
        val cell = cells.first { it.frameIndex == frameIndex && it.layerIndex == layerIndex }
        return cell.image
    }

    override val title: String get() = animation.title
    override val tagsJson: String get() = animation.tagsJson

    /**
     * Sets the animation-wide default duration; per-frame values in the frame options override it
     * when non-zero.
     */
    fun updateFrameSeconds(seconds: Float): DrawUpdate {
        animation.frameSeconds = seconds
        return DrawUpdate(drawCompatible = this, updateParent = true)
    }

    fun getRawFrameSeconds(frameIndex: Int): Float {
        return frameOptionsList.first { fo -> fo.frameIndex == frameIndex }.seconds
    }

    /**
     * A stored per-frame value of 0 means no override, so the default from frameSeconds is used;
     * e.g. raw 0 with a default of 0.3 gives 0.3, while raw 0.5 gives 0.5.
     */
    fun getFrameSeconds(frameIndex: Int): Float {
        val rawSeconds = getRawFrameSeconds(frameIndex)

        return if (rawSeconds == 0f) {
            frameSeconds
        } else {
            rawSeconds
        }
    }

    /**
     * Passing 0 here clears the frame's override, so getFrameSeconds and frames fall back to the
     * default again.
     */
    fun updateFrameSeconds(frameIndex: Int, seconds: Float): DrawUpdate {
        val frameOption = frameOptionsList.first { fo -> fo.frameIndex == frameIndex }
        frameOption.seconds = seconds
        // Returns updateParent = false, while the changed option is still listed in updateItems.
        return DrawUpdate(drawCompatible = this, updateParent = false, updateItems = listOf(frameOption))
    }

    /**
     * Reading this property can write to the animation: when the stored value is 0 it stores the
     * derived default through updateFrameSeconds, discarding the returned DrawUpdate, so later
     * reads skip the branch; e.g. 12 frames per second stores 1/12, about 0.083.
     */
    val frameSeconds: Float get() {
        // Unset frame seconds fall back to framesPerSeconds, or 0.3 seconds when that is unset too
        if (animation.frameSeconds == 0f) {
            if (animation.framesPerSeconds == 0) {
                updateFrameSeconds(0.3f)
            } else {
                updateFrameSeconds(1f / animation.framesPerSeconds.toFloat())
            }
        }
        return animation.frameSeconds
    }

    /**
     * Builds one AnimationFrame per index from 0 to frameCount - 1; isOverrideFrameSeconds is true
     * only when the frame's own value is non-zero, otherwise the default duration is used.
     */
    val frames: List<AnimationFrame> get() {
        val frames = mutableListOf<AnimationFrame>()
        for (i in 0 until frameCount) {
            val frameOption = frameOptionsList.first { fo -> fo.frameIndex == i }
            val seconds = frameOption.seconds
            frames.add(
                AnimationFrame(
                    frameIndex = i,
                    seconds = if (seconds == 0f) frameSeconds else seconds,
                    isOverrideFrameSeconds = seconds != 0f,
                    cells = getCells(i),
                )
            )
        }
        return frames
    }

    /**
     * Counts frames from the highest frameIndex among the cells, e.g. cells at frames 0..4 give 5;
     * with no cells the !! throws a NullPointerException.
     */
    val frameCount get() = cells.maxByOrNull { it.frameIndex }!!.frameIndex + 1
    /**
     * Layer count comes from the options list, while frameCount comes from the cells.
     */
    override val layerCount get() = layerOptionsList.count()

    /**
     * Computed as frames times layers, e.g. 4 frames and 3 layers give 12, not by counting the
     * cells list.
     */
    val cellCount get() = frameCount * layerCount

    /**
     * Inserts a layer at index: existing layers at or above index move up by one, then the new
     * options entry and one new cell per frame image are added at index.
     */
    fun addAnimationLayer(index: Int, addAnimationLayer: DPAnimationLayer, isAddedActive: Boolean): DrawUpdate {
        // The active layer either becomes the new layer or, when it sits at or above the insert
        // point, moves up with its content; e.g. active 2 with an insert at 1 becomes 3.
        if (isAddedActive) {
            animation.activeLayerIndex = index
        } else if (index <= animation.activeLayerIndex) {
            animation.activeLayerIndex += 1
        }

        val updatedCells = mutableListOf<DrawUpdateCell>()
        // Existing cells are shifted before the new cells are added, so the new cells keep layer
        // index index and are not shifted themselves.
        cells.filter { c -> c.layerIndex >= index }
            .forEach { c ->
                c.layerIndex += 1
                updatedCells.add(DrawUpdateCell(c.frameIndex, c.layerIndex))
            }

        val newLayerOption = AnimationLayerOptions(
            animationId = animation.id,
            layerIndex = index,
            isVisible = addAnimationLayer.isVisible,
            transparency = addAnimationLayer.transparency,
        )
        val updatedLayerOptions = mutableListOf<AnimationLayerOptions>()
        // Likewise the options are shifted before newLayerOption is inserted, so only the old
        // entries move.
        layerOptionsList.filter { lo -> lo.layerIndex >= index }.forEach { lo ->
            lo.layerIndex += 1
            updatedLayerOptions.add(lo)
        }

        layerOptionsList = layerOptionsList.toMutableList().apply {
            add(index, newLayerOption)
        }

        // The i-th image becomes the cell of frame i for the new layer.
        val newCells = addAnimationLayer.images.mapIndexed { i, image ->
            return@mapIndexed AnimationCell(
                animationId = animation.id,
                frameIndex = i,
                layerIndex = index,
                width = animation.width,
                height = animation.height,
                pixelData = "",
                image = BitmapDecoder.toByteArray(image),
            )
        }
        cells = newCells + cells
        animation.updatedAt = Date()

        // Shifted options and cells go in updateItems, and the new options entry and cells go in
        // insertItems.
        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = updatedLayerOptions + updatedCells, insertItems = listOf(newLayerOption) + newCells)
    }

    /**
     * Inserts a frame at index with the same pattern as addAnimationLayer: active frame adjusted,
     * later frame options and cells moved up by one first, then the new options entry and cells
     * added at index.
     */
    fun addFrame(index: Int, frameCellImages: List<Bitmap>, seconds: Float, isAddedActive: Boolean): DrawUpdate {
        if (isAddedActive) {
            animation.activeFrameIndex = index
        } else if (index <= animation.activeFrameIndex) {
            animation.activeFrameIndex += 1
        }

        val newFrameOption = AnimationFrameOptions(
            animationId = animation.id,
            frameIndex = index,
            seconds = seconds,
        )
        val updatedFrameOptions = mutableListOf<AnimationFrameOptions>()
        frameOptionsList.filter { lo -> lo.frameIndex >= index }.forEach { lo ->
            lo.frameIndex += 1
            updatedFrameOptions.add(lo)
        }
        frameOptionsList = frameOptionsList.toMutableList().apply {
            add(index, newFrameOption)
        }

        val updatedCells = mutableListOf<DrawUpdateCell>()
        cells.filter { c -> c.frameIndex >= index }
            .forEach { c ->
                c.frameIndex += 1
                updatedCells.add(DrawUpdateCell(c.frameIndex, c.layerIndex))
            }

        // The i-th image becomes the cell of layer i in the new frame.
        val newCells = frameCellImages.mapIndexed { i, image ->
            return@mapIndexed AnimationCell(
                animationId = animation.id,
                frameIndex = index,
                layerIndex = i,
                width = animation.width,
                height = animation.height,
                pixelData = "",
                image = BitmapDecoder.toByteArray(image),
            )
        }
        cells = newCells + cells
        animation.updatedAt = Date()

        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = updatedFrameOptions + updatedCells, insertItems = listOf(newFrameOption) + newCells)
    }

    /**
     * Moves a layer from fromIndex to toIndex and slides the layers in between one step to close
     * the gap. E.g. from 1 to 3: layer 1 becomes 3, 2 becomes 1, 3 becomes 2. From 3 to 1: layer 3
     * becomes 1, 1 becomes 2, 2 becomes 3.
     */
    fun moveLayer(fromIndex: Int, toIndex: Int): DrawUpdate {
        animation.updatedAt = Date()
        // The fromIndex branch is tested first; only one of the two ranges is non-empty, since
        // (fromIndex + 1)..toIndex is empty when moving down and toIndex until fromIndex is empty
        // when moving up.
        when (animation.activeLayerIndex) {
            fromIndex -> animation.activeLayerIndex = toIndex
            in (fromIndex + 1)..toIndex -> animation.activeLayerIndex -= 1
            in toIndex until fromIndex -> animation.activeLayerIndex += 1
        }

        val updatedCells = mutableListOf<DrawUpdateCell>()
        // Each when reads the index once before changing it, so every cell is moved at most one
        // time in this pass.
        cells.forEach { c ->
            when (c.layerIndex) {
                fromIndex -> {
                    c.layerIndex = toIndex
                    updatedCells.add(c.toUpdateCell())
                }
                in (fromIndex + 1)..toIndex -> {
                    c.layerIndex -= 1
                    updatedCells.add(c.toUpdateCell())
                }
                in toIndex until fromIndex -> {
                    c.layerIndex += 1
                    updatedCells.add(c.toUpdateCell())
                }
            }
        }

        // The options entries are renumbered with the same three cases as the cells, so each cell
        // keeps matching its layer's options.
        val updatedLayerOptions = mutableListOf<AnimationLayerOptions>()
        layerOptionsList.forEach { lo ->
            when (lo.layerIndex) {
                fromIndex -> {
                    lo.layerIndex = toIndex
                    updatedLayerOptions.add(lo)
                }
                in (fromIndex + 1)..toIndex -> {
                    lo.layerIndex -= 1
                    updatedLayerOptions.add(lo)
                }
                in toIndex until fromIndex -> {
                    lo.layerIndex += 1
                    updatedLayerOptions.add(lo)
                }
            }
        }

        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = updatedLayerOptions + updatedCells)
    }

    /**
     * Deleting at or below the active layer moves the active index down by one, clamped at 0; e.g.
     * active 2 with layer 1 deleted becomes 1, and active 0 with layer 0 deleted stays 0.
     */
    fun deleteAnimationLayer(index: Int): DrawUpdate {
        if (index <= animation.activeLayerIndex) {
            animation.activeLayerIndex = max(0, animation.activeLayerIndex - 1)
        }
        // The deleted cells are captured before the list is filtered so they can be reported in
        // deleteItems.
        val deletedCells = cells.filter { c -> c.layerIndex == index }
        cells = cells.filter { c -> c.layerIndex != index }

        val updatedCells = mutableListOf<DrawUpdateCell>()
        // Only cells above the removed layer are shifted down, which closes the gap it leaves.
        cells.filter { c -> c.layerIndex > index }
            .forEach { c ->
                c.layerIndex -= 1
                updatedCells.add(DrawUpdateCell(c.frameIndex, c.layerIndex))
            }

        val deletedLayerOptions = layerOptionsList.filter { lo -> lo.layerIndex == index }
        layerOptionsList = layerOptionsList.filter { lo -> lo.layerIndex != index }

        val updatedLayerOptions = mutableListOf<AnimationLayerOptions>()
        layerOptionsList.filter { lo -> lo.layerIndex > index }.forEach { lo ->
            lo.layerIndex -= 1
            updatedLayerOptions.add(lo)
        }

        animation.updatedAt = Date()

        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = updatedLayerOptions + updatedCells, deleteItems = deletedLayerOptions + deletedCells)
    }

    /**
     * Removes a frame using the same steps as deleteAnimationLayer, applied to frame indices and
     * frame options.
     */
    fun deleteFrame(index: Int): DrawUpdate {
        if (index <= animation.activeFrameIndex) {
            animation.activeFrameIndex = max(0, animation.activeFrameIndex - 1)
        }
        val deletedCells = cells.filter { c -> c.frameIndex == index }
        cells = cells.filter { c -> c.frameIndex != index }

        val updatedCells = mutableListOf<DrawUpdateCell>()
        cells.filter { c -> c.frameIndex > index }
            .forEach { c ->
                c.frameIndex -= 1
                updatedCells.add(DrawUpdateCell(c.frameIndex, c.layerIndex))
            }

        val deletedFrameOptions = frameOptionsList.filter { fo -> fo.frameIndex == index }
        frameOptionsList = frameOptionsList.filter { fo -> fo.frameIndex != index }

        val updatedFrameOptions = mutableListOf<AnimationFrameOptions>()
        frameOptionsList.filter { fo -> fo.frameIndex > index }.forEach { fo ->
            fo.frameIndex -= 1
            updatedFrameOptions.add(fo)
        }

        animation.updatedAt = Date()

        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = updatedFrameOptions + updatedCells, deleteItems = deletedFrameOptions + deletedCells)
    }

    /**
     * Stores the new size, then replaces width, height and image on each cell named in cellImages;
     * getCell throws if a named cell does not exist.
     */
    fun resize(newDrawSize: DPDrawSize, cellImages: List<DPCellByteArray>): DrawUpdate {
        animation.updatedAt = Date()
        animation.width = newDrawSize.width
        animation.height = newDrawSize.height
        cellImages.forEach { c ->
            val existing = getCell(c.frameIndex, c.layerIndex)
            existing.width = newDrawSize.width
            existing.height = newDrawSize.height
            existing.image = c.byteArray
        }
        // Every cell is listed as updated, including any not named in cellImages.
        return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = cells.map { c -> DrawUpdateCell(c.frameIndex, c.layerIndex) })
    }

    /**
     * Moves the frame at currentIndex to toIndex and slides the frames in between one step; throws
     * NoSuchElementException when no frame option has currentIndex.
     */
    fun changeFrameIndex(currentIndex: Int, toIndex: Int): DrawUpdate {
        val updatedCells = mutableListOf<DrawUpdateCell>()
        val updatedFrames = mutableListOf<AnimationFrameOptions>()
        // The moving frame's cells are captured before any shifting, because afterwards a
        // neighboring frame's cells carry currentIndex.
        val targetCells = getCells(currentIndex)
        frameOptionsList.forEach { fo ->
            if (fo.frameIndex == currentIndex) {
                // Shift every frame between the two indices one step toward the vacated slot
                if (currentIndex > toIndex) {
                    // Moving earlier, e.g. 3 to 1: frames 2 and 1 become 3 and 2, then the
                    // captured frame becomes 1.
                    for (i in (currentIndex - 1) downTo toIndex) {
                        val cs = getCells(i)
                        cs.forEach { c -> c.frameIndex = i + 1 }
                        updatedCells.addAll(cs.map { c -> DrawUpdateCell(c.frameIndex, c.layerIndex) })
                        val updatedFo = frameOptionsList.first { it.frameIndex == i }
                        updatedFo.frameIndex = i + 1
                        updatedFrames.add(updatedFo)
                    }
                } else {
                    // Moving later, e.g. 1 to 3: frames 2 and 3 become 1 and 2, then the captured
                    // frame becomes 3.
                    for (i in (currentIndex + 1)..toIndex) {
                        val cs = getCells(i)
                        cs.forEach { c -> c.frameIndex = i - 1 }
                        updatedCells.addAll(cs.map { c -> DrawUpdateCell(c.frameIndex, c.layerIndex) })
                        val updatedFo = frameOptionsList.first { it.frameIndex == i }
                        updatedFo.frameIndex = i - 1
                        updatedFrames.add(updatedFo)
                    }
                }
                targetCells.forEach { c -> c.frameIndex = toIndex }
                updatedCells.addAll(targetCells.map { c -> DrawUpdateCell(c.frameIndex, c.layerIndex) })
                fo.frameIndex = toIndex
                updatedFrames.add(fo)
                // The active frame follows its content with the same three cases used for the
                // cells.
                when (animation.activeFrameIndex) {
                    currentIndex -> animation.activeFrameIndex = toIndex
                    in toIndex until currentIndex -> animation.activeFrameIndex += 1
                    in (currentIndex + 1)..toIndex -> animation.activeFrameIndex -= 1
                }
                animation.updatedAt = Date()
                // This return leaves the whole function from inside the inline forEach, so the
                // throw below runs only when no option matched.
                return DrawUpdate(drawCompatible = this, updateParent = true, updateItems = updatedFrames + updatedCells)
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Throws NoSuchElementException when no cell has this frame and layer pair.
     */
    fun getCell(frameIndex: Int, layerIndex: Int): AnimationCell {
        return cells.first { c-> c.frameIndex == frameIndex && c.layerIndex == layerIndex }
    }

    /**
     * Returns the frame's cells in ascending layer index, the order createFrameImage draws them
     * in; an unknown frame gives an empty list.
     */
    fun getCells(frameIndex: Int): List<AnimationCell> {
        return cells
            .filter { c -> c.frameIndex == frameIndex }
            .sortedBy { c -> c.layerIndex }
    }

    fun getLayerOptions(layerIndex: Int): AnimationLayerOptions {
        return layerOptionsList.first { lo -> lo.layerIndex == layerIndex }
    }
}
