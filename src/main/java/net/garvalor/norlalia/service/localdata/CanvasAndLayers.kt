/*
 * Wraps a stored canvas record and its layer records as one drawable document. Read properties
 * come straight from those records, and edit methods change the same shared objects in place, then
 * return a DrawUpdate naming the affected layers. The composite PNG is cached in canvas.image and
 * rebuilt by the image getters only while needsUpdateImage is set, so any edit that changes the
 * composite must set that flag. Layers are found by their layerIndex field, not by list position:
 * add, delete and move shift other layers' indexes but never reorder the list.
 */
package net.garvalor.norlalia.service.localdata

import android.graphics.Bitmap
import android.graphics.Paint
import imaging.BitmapDecoder
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPLayer
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.common.model.application.DrawCompatible
import net.garvalor.norlalia.common.model.application.DrawUpdate
import net.garvalor.norlalia.common.model.application.DrawUpdateCell
import java.io.ByteArrayOutputStream
import java.util.Date
import kotlin.math.max

class CanvasAndLayers(
    val canvas: Canvas,
    val layers: MutableList<CanvasLayer>,
) : DrawCompatible {

    /**
     * Throws if the canvas has no _id yet.
     */
    override val drawId: Int
        get() = canvas._id!!

    override val title: String
        get() = canvas.title ?: ""

    override val tagsJson: String
        get() = canvas.tagsJson ?: ""

    override val tortaNorId: Int
        get() = canvas.tortaNorId

    override val userEventId: Int
        get() = canvas.userEventId

    override val odaiId: Int
        get() = canvas.odaiId

    /**
     * A missing timestamp falls back to the current time, so repeated reads of an unset date give
     * different values.
     */
    override val createdAt: Date
        get() = canvas.createdAt ?: Date()

    override val updatedAt: Date
        get() = canvas.updatedAt ?: Date()

    override val backgroundColor: Int
        get() = canvas.backgroundColor

    override val drawSize: DPDrawSize
        get() = DPDrawSize(canvas.width, canvas.height)

    /**
     * Only one frame is modelled, so frame arguments elsewhere are ignored or passed through
     * unchanged.
     */
    override val activeFrameIndex: Int
        get() = 0

    override val activeLayerIndex: Int
        get() = canvas.activeLayerIndex

    override val layerCount: Int
        get() = layers.size

    /**
     * Throws if canvas.colors is null.
     */
    override val palette: DPPalette
        get() = DPPalette.create(canvas.colors!!)

    val backgroundImage: ByteArray?
        get() = canvas.backgroundImageData

    val backgroundImageVisible: Boolean
        get() = canvas.backgroundImageIsVisible

    val backgroundImageTransparency: Float
        get() = canvas.backgroundImageTransparency

    /**
     * The flag is cleared and the cache is rebuilt before decoding. If the flag is unset and no
     * image was ever cached, the !! throws.
     */
    override fun createThumbnailImage(): Bitmap {
        if (canvas.needsUpdateImage) {
            canvas.needsUpdateImage = false
            canvas.image = createImageByteArray()
        }
        return BitmapDecoder.decode(canvas.image!!)
    }

    /**
     * This returns the same cached composite as the thumbnail.
     */
    override fun createActiveFrameImage(): Bitmap {
        if (canvas.needsUpdateImage) {
            canvas.needsUpdateImage = false
            canvas.image = createImageByteArray()
        }
        val bytes = canvas.image!!
        return BitmapDecoder.decode(bytes)
    }

    /**
     * The composite is built by filling the background colour, then drawing the visible layers
     * from lowest to highest layerIndex at the top-left corner. The background image fields play
     * no part in it.
     */
    fun createImageByteArray(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val width = canvas.width
        val height = canvas.height
        val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val outputCanvas = android.graphics.Canvas(outputBitmap)
        run {
            val drawPaint = Paint()
            drawPaint.style = Paint.Style.FILL
            drawPaint.isAntiAlias = false
            drawPaint.color = this.canvas.backgroundColor
            outputCanvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), drawPaint)
        }
        // Sorting ascending puts layerIndex 0 at the bottom, so higher indexes paint over it.
        val layers = this.layers.sortedBy { it.layerIndex }.filter { it.isVisible }
        layers.forEach { layer ->
            val bitmap = layer.createImage(width, height)
            run {
                val drawPaint = Paint()
                // Transparency is the inverse of opacity. For example, 0.25 gives (0.75 × 255) =
                // 191.25, which truncates to alpha 191.
                drawPaint.alpha = ((1.0f - layer.transparency) * 255.0f).toInt()
                outputCanvas.drawBitmap(bitmap, 0.0f, 0.0f, drawPaint)
            }
        }
        // PNG is lossless, so the quality value of 100 has no effect.
        outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * frameIndex is ignored. This throws if no layer has the given layerIndex, or if that layer
     * has only pixelData and no image bytes.
     */
    override fun getImageData(frameIndex: Int, layerIndex: Int): ByteArray {
        return layers.first { it.layerIndex == layerIndex }.image!!
    }

    /**
     * Like the other per-layer getters, this throws NoSuchElementException for an unknown
     * layerIndex.
     */
    override fun getTransparency(layerIndex: Int): Float {
        return layers.first { it.layerIndex == layerIndex }.transparency
    }

    override fun isVisible(layerIndex: Int): Boolean {
        return layers.first { it.layerIndex == layerIndex }.isVisible
    }

    fun isAlphaLock(layerIndex: Int): Boolean {
        return layers.first { it.layerIndex == layerIndex }.isAlphaLock
    }

    /**
     * Every layer is decoded, hidden ones included. A list position matches its layerIndex only
     * when the indexes run from 0 with no gaps.
     */
    override fun createActiveLayers(): List<DPLayer> {
        return layers
            .sortedBy { it.layerIndex }
            .map { cell ->
                val image = cell.createImage(canvas.width, canvas.height)
                DPLayer(image, cell.isVisible, cell.isAlphaLock, cell.transparency)
            }
    }

    /**
     * The active layer does not affect the composite, so the cache is left valid.
     */
    override fun updateActiveLayerIndex(newActiveLayerIndex: Int): DrawUpdate {
        canvas.activeLayerIndex = newActiveLayerIndex
        return DrawUpdate(this, true)
    }

    override fun updateTitle(newTitle: String): DrawUpdate {
        canvas.title = newTitle
        return DrawUpdate(this, true)
    }

    override fun updateBackgroundColor(newBackgroundColor: Int): DrawUpdate {
        canvas.backgroundColor = newBackgroundColor
        canvas.needsUpdateImage = true
        canvas.updatedAt = Date()
        return DrawUpdate(this, true)
    }

    /**
     * The background image fields are not drawn into the composite, so these setters neither mark
     * the cache stale nor stamp updatedAt.
     */
    fun updateBackgroundImage(image: ByteArray?): DrawUpdate {
        canvas.backgroundImageData = image
        return DrawUpdate(this, true)
    }

    fun updateBackgroundImageVisible(visible: Boolean): DrawUpdate {
        canvas.backgroundImageIsVisible = visible
        return DrawUpdate(this, true)
    }

    fun updateBackgroundImageTransparency(transparency: Float): DrawUpdate {
        canvas.backgroundImageTransparency = transparency
        return DrawUpdate(this, true)
    }

    /**
     * Palette changes do not alter stored layer bytes, so the cached image stays valid.
     */
    override fun updatePalette(palette: DPPalette): DrawUpdate {
        canvas.colors = palette.stringColors()
        canvas.updatedAt = Date()
        return DrawUpdate(this, true)
    }

    /**
     * Visibility decides whether the layer is drawn into the composite, so the cache is marked
     * stale.
     */
    override fun updateVisible(layerIndex: Int, visible: Boolean): DrawUpdate {
        canvas.updatedAt = Date()
        canvas.needsUpdateImage = true
        layers.first { it.layerIndex == layerIndex }.also {
            it.isVisible = visible
        }
        return DrawUpdate(this, true, updateItems = listOf(DrawUpdateCell(frameIndex = 0, layerIndex = layerIndex)))
    }

    /**
     * Alpha lock does not affect the composite, so needsUpdateImage is left alone.
     */
    fun updateAlphaLock(layerIndex: Int, lock: Boolean): DrawUpdate {
        canvas.updatedAt = Date()
        layers.first { it.layerIndex == layerIndex }.also {
            it.isAlphaLock = lock
        }
        return DrawUpdate(this, true, updateItems = listOf(DrawUpdateCell(frameIndex = 0, layerIndex = layerIndex)))
    }

    override fun updateTransparency(layerIndex: Int, transparency: Float): DrawUpdate {
        canvas.updatedAt = Date()
        canvas.needsUpdateImage = true
        layers.first { it.layerIndex == layerIndex }.also {
            it.transparency = transparency
        }
        return DrawUpdate(this, true, updateItems = listOf(DrawUpdateCell(frameIndex = 0, layerIndex = layerIndex)))
    }

    /**
     * historyCount grows by one for each image write. frameIndex is only echoed back in the
     * update.
     */
    override fun updateImageData(
        frameIndex: Int,
        layerIndex: Int,
        imageData: ByteArray,
    ): DrawUpdate {
        layers.first { it.layerIndex == layerIndex }.also {
            it.image = imageData
            canvas.historyCount++
            canvas.needsUpdateImage = true
            canvas.updatedAt = Date()
        }
        return DrawUpdate(
            this,
            true,
            updateItems = listOf(DrawUpdateCell(frameIndex = frameIndex, layerIndex = layerIndex))
        )
    }

    /**
     * This rebuilds the cache immediately, whatever the flag says.
     */
    fun updateImageCache(): DrawUpdate {
        canvas.image = createImageByteArray()
        canvas.needsUpdateImage = false
        return DrawUpdate(this, true)
    }

    /**
     * Layer images are not rescaled here. The next composite draws each one at the top-left of the
     * new size, cropping any that are larger.
     */
    fun resize(newDrawSize: DPDrawSize): DrawUpdate {
        canvas.updatedAt = Date()
        canvas.needsUpdateImage = true
        canvas.width = newDrawSize.width
        canvas.height = newDrawSize.height
        return DrawUpdate(this, true)
    }

    /**
     * This keeps the active index on the same layer unless the new layer is selected. For example,
     * with active 2, an unselected insert at 1 makes the active index 3.
     */
    fun addLayer(insertIndex: Int, addLayer: DPLayer, select: Boolean): DrawUpdate {
        if (select) {
            canvas.activeLayerIndex = insertIndex
        } else {
            if (insertIndex <= canvas.activeLayerIndex) {
                canvas.activeLayerIndex++
            }
        }
        // The shifted set is taken before the new layer is added, so the new layer keeps
        // insertIndex. These references are then reported with their raised indexes.
        val shiftedLayers = layers.filter { it.layerIndex >= insertIndex }
        shiftedLayers.forEach { it.layerIndex += 1 }
        // The id keeps its default of 0. The empty pixelData is never used, because image is
        // always set, so createImage decodes the bytes.
        val layer = CanvasLayer(
            canvasId = canvas._id!!,
            layerIndex = insertIndex,
            pixelData = "",
            isVisible = addLayer.isVisible,
            isAlphaLock = addLayer.isAlphaLock,
            transparency = addLayer.transparency,
            image = BitmapDecoder.toByteArray(addLayer.image)
        )
        layers.add(layer)
        canvas.updatedAt = Date()
        canvas.needsUpdateImage = true
        val drawUpdateCells = shiftedLayers.map { DrawUpdateCell(frameIndex = 0, layerIndex = it.layerIndex) }
        return DrawUpdate(this, true, updateItems = drawUpdateCells, insertItems = listOf(layer))
    }

    /**
     * Deleting at or below the active layer moves the active index down, floored at 0. For
     * example, active 2 with delete 2 gives 1, and active 0 with delete 0 stays 0.
     */
    fun deleteLayer(deleteIndex: Int): DrawUpdate {
        if (deleteIndex <= canvas.activeLayerIndex) {
            canvas.activeLayerIndex = max(0, canvas.activeLayerIndex - 1)
        }
        // The layer is captured before the shift; afterwards the layer above would carry
        // deleteIndex.
        val layer = layers.first { it.layerIndex == deleteIndex }
        val shiftedLayers = layers.filter { it.layerIndex > deleteIndex }
        shiftedLayers.forEach { it.layerIndex -= 1 }
        layers.remove(layer)
        canvas.updatedAt = Date()
        canvas.needsUpdateImage = true
        val drawUpdateCells = shiftedLayers.map { DrawUpdateCell(frameIndex = 0, layerIndex = it.layerIndex) }
        return DrawUpdate(this, true, updateItems = drawUpdateCells, deleteItems = listOf(layer))
    }

    /**
     * The active index follows the layer being moved or the shift around it. For example, moving
     * 1→3 with active 2 gives 1, and moving 3→1 with active 1 gives 2.
     */
    fun moveLayer(currentIndex: Int, nextIndex: Int): DrawUpdate {
        canvas.updatedAt = Date()
        canvas.needsUpdateImage = true

        if (currentIndex == canvas.activeLayerIndex) {
            canvas.activeLayerIndex = nextIndex
        } else if (currentIndex + 1 <= canvas.activeLayerIndex && canvas.activeLayerIndex <= nextIndex) {
            canvas.activeLayerIndex -= 1
        } else if (nextIndex <= canvas.activeLayerIndex && canvas.activeLayerIndex < currentIndex) {
            canvas.activeLayerIndex += 1
        }
        // Layers between the old and new position shift by one to fill the gap
        layers.forEach {
            // Moving 1→3 maps 1→3, 2→1 and 3→2. When moving downward, currentIndex+1..nextIndex is
            // empty, so only the `until` branch shifts layers.
            it.layerIndex = when (it.layerIndex) {
                currentIndex -> nextIndex
                in currentIndex + 1..nextIndex -> it.layerIndex - 1
                in nextIndex until currentIndex -> it.layerIndex + 1
                else -> it.layerIndex
            }
        }
        // Every layer is reported, including ones whose index did not change.
        val drawUpdateCells = layers.map { DrawUpdateCell(frameIndex = 0, layerIndex = it.layerIndex) }
        return DrawUpdate(this, true, updateItems = drawUpdateCells)
    }

    /**
     * Only the cache is marked stale; the next image getter rebuilds it.
     */
    fun needsUpdateImage(): DrawUpdate {
        canvas.needsUpdateImage = true
        return DrawUpdate(this, true)
    }
}
