/*
 * Wraps a saved canvas record and its layer list as a single-frame drawing surface for the editor,
 * keeping both in step through every edit. Layers are matched by their layerIndex field rather
 * than their list position, so the list itself may be in any order. Each mutating method rewrites
 * the affected layers' pixelData strings, stamps updatedAt and sets needsUpdateImage. It then
 * returns a DrawUpdate naming the frame/layer pairs that changed. The PNG in canvas.image is
 * rebuilt lazily from the background colour plus the visible layers, in ascending layerIndex
 * order, the next time an image is requested.
 */
package net.garvalor.norlalia.model

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import java.io.ByteArrayOutputStream
import java.util.Date
import kotlin.math.min
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.animation.CellPixel
import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette
import net.garvalor.norlalia.ui.draw.canvas.LayerColorMap
import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdate
import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdateIndex

class CanvasAndLayers(val canvas: Canvas, val layers: MutableList<CanvasLayer>) : DrawCompatible {
  /**
   * Throws if the canvas has no _id yet.
   */
  override fun retrieveId(): Int = canvas._id!!
  override fun retrieveWidth(): Int = canvas.width
  override fun retrieveHeight(): Int = canvas.height
  /**
   * Always 0: there is only one frame, which is why every DrawUpdateIndex built here uses frame 0.
   */
  override fun retrieveActiveFrameIndex(): Int = 0
  override fun retrieveActiveLayerIndex(): Int = canvas.activeLayerIndex
  override fun retrieveVisible(layerIndex: Int): Boolean {
    return getTargetLayer(layerIndex = layerIndex).isVisible
  }

  /**
   * Only the title changes, so updatedAt and the image cache are left untouched.
   */
  override fun updateTitle(newTitle: String): DrawUpdate {
    canvas.title = newTitle
    return DrawUpdate(drawCompatible = this, updateParent = true)
  }

  override fun updateVisible(layerIndex: Int, isVisible: Boolean): DrawUpdate {
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true
    getTargetLayer(layerIndex = layerIndex).isVisible = isVisible
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = listOf(DrawUpdateIndex(0, layerIndex))
    )
  }

  /**
   * The value is stored without checking that a layer with this layerIndex exists; a bad index
   * fails only later, in getTargetLayer.
   */
  override fun updateActiveLayerIndex(layerIndex: Int): DrawUpdate {
    canvas.activeLayerIndex = layerIndex
    return DrawUpdate(drawCompatible = this, updateParent = true)
  }

  override fun retrieveTitle(): String {
    return canvas.title ?: ""
  }

  override fun retrieveUserEventId(): Int {
    return canvas.userEventId
  }

  override fun retrieveTortaNorId(): Int {
    return canvas.tortaNorId
  }

  override fun retrieveOdaiId(): Int {
    return canvas.odaiId
  }

  override fun retrieveTagsJson(): String {
    return canvas.tagsJson ?: ""
  }

  /**
   * A null field yields a fresh Date on each call, not a stored one.
   */
  override fun retrieveCreatedAt(): Date {
    return canvas.createdAt ?: Date()
  }

  override fun retrieveUpdatedAt(): Date {
    return canvas.updatedAt ?: Date()
  }

  /**
   * Only a fully transparent pixel is skipped, so a partly transparent colour on a higher layer is
   * still returned. If all visible layers are empty there, the background is returned unless it is
   * itself transparent, in which case the result is null.
   */
  override fun useDropper(point: Point): Int? {
    // レイヤーの上から下に描画しているので、スポイトで色をとるときも下から上の順に検索する
    for (layer in layers.sortedBy { it.layerIndex }.filter { it.isVisible }.reversed()) {
      val colorMap = layer.createColorMap(canvas.width, canvas.height)
      val color = colorMap.getColor(point.x, point.y)
      if (color != Color.TRANSPARENT) return color
    }
    if (canvas.backgroundColor != Color.TRANSPARENT) return canvas.backgroundColor
    return null
  }

  override fun createColorMap(frameIndex: Int, layerIndex: Int): ColorMap {
    val targetLayer = getTargetLayer(layerIndex = layerIndex)
    return ColorMap.create(pixels = targetLayer.pixelData, width = canvas.width, height = canvas.height)
  }

  override fun createActiveColorMap(): ColorMap {
    val layer = getTargetLayer(layerIndex = canvas.activeLayerIndex)
    return ColorMap.create(pixels = layer.pixelData, width = canvas.width, height = canvas.height)
  }

  /**
   * Hidden layers are included, carrying their visibility and alpha-lock flags, in ascending
   * layerIndex order.
   */
  override fun createActiveColorMaps(): List<LayerColorMap> {
    return layers.sortedBy { it.layerIndex }.map {
      LayerColorMap(it.createColorMap(width = canvas.width, height = canvas.height), it.isVisible, it.isAlphaLock)
    }
  }

  /**
   * frameIndex is only echoed back in the DrawUpdateIndex, because the pixels always go to the
   * single frame. Of the methods here, this is the only one that bumps historyCount, so each
   * stroke counts once.
   */
  override fun updateColorMap(frameIndex: Int, layerIndex: Int, colorMap: ColorMap): DrawUpdate {
    val targetLayer = getTargetLayer(layerIndex = layerIndex)
    targetLayer.pixelData = colorMap.createStringPixelData()
    canvas.historyCount++
    canvas.needsUpdateImage = true
    canvas.updatedAt = Date()
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = listOf(DrawUpdateIndex(frameIndex, layerIndex))
    )
  }

  override fun updateActiveColorMap(colorMap: ColorMap): DrawUpdate {
    return updateColorMap(frameIndex = 0, layerIndex = canvas.activeLayerIndex, colorMap = colorMap)
  }

  override fun updateBackgroundColor(color: Int): DrawUpdate {
    canvas.backgroundColor = color
    canvas.needsUpdateImage = true
    canvas.updatedAt = Date()
    return DrawUpdate(drawCompatible = this, updateParent = true)
  }

  override fun createColorPalette(): ColorPalette {
    return ColorPalette.create(canvas.colors!!)
  }

  /**
   * The colour is dropped from the palette and stripped from every layer, hidden ones included. A
   * matching background is reset to transparent. The second element of the pair is always an empty
   * list.
   */
  override fun deleteColor(targetColor: Int): Pair<DrawUpdate, List<CellPixel>> {
    val colors = canvas.colorPalette.colors.filter { it != targetColor }.toIntArray()
    canvas.colors = ColorPalette.create(colors).stringColors()
    layers.forEach { layer ->
      val colorMap = layer.createColorMap(width = canvas.width, height = canvas.height)
      val (afterColorMap, _) = colorMap.createExcludeSpecificColorColorMap(targetColor)
      layer.pixelData = afterColorMap.createStringPixelData()
    }
    if (canvas.backgroundColor == targetColor) canvas.backgroundColor = Color.TRANSPARENT
    canvas.needsUpdateImage = true
    canvas.updatedAt = Date()
    return Pair(
      DrawUpdate(
        drawCompatible = this,
        updateParent = true,
      ),
      listOf()
    )
  }

  /**
   * Recolours every layer, then swaps the palette entry in place, so the palette order is kept.
   * For example, palette [red, blue] with red→green becomes [green, blue].
   */
  override fun changeColor(fromColor: Int, toColor: Int): DrawUpdate {
    layers.forEach {
      val colorMap = it.createColorMap(width = canvas.width, height = canvas.height)
      val afterColorMap = colorMap.createColorChangedColorMap(fromColor, toColor)
      it.pixelData = afterColorMap.createStringPixelData()
    }
    val afterColors = createColorPalette().colors
      .map {
        when (it) {
          fromColor -> toColor
          else -> it
        }
      }.toIntArray()
    canvas.colors = ColorPalette.create(afterColors).stringColors()
    // updateBackgroundColor already sets the dirty flag and timestamp; its returned DrawUpdate is
    // discarded in favour of the one below, which lists all layers.
    if (fromColor == canvas.backgroundColor) updateBackgroundColor(toColor)
    canvas.needsUpdateImage = true
    canvas.updatedAt = Date()
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = layers.map { layer -> DrawUpdateIndex(0, layer.layerIndex) }
    )
  }

  /**
   * The flag is cleared before encoding. canvas.bitmap is then read after canvas.image has been
   * refreshed.
   */
  override fun createActiveFrameImage(): Bitmap {
    if (canvas.needsUpdateImage) {
      canvas.needsUpdateImage = false
      canvas.image = createImageByteArray()
    }
    return canvas.bitmap!!
  }

  /**
   * Same lazy refresh as createActiveFrameImage, so a thumbnail and a frame image taken back to
   * back encode the PNG only once.
   */
  override fun createThumbnailImage(): Bitmap {
    if (canvas.needsUpdateImage) {
      canvas.needsUpdateImage = false
      canvas.image = createImageByteArray()
    }
    return canvas.bitmap!!
  }

  /**
   * The dirty flag is set even though the palette alone is not drawn by createImageByteArray.
   */
  override fun updateColorPalette(colorPalette: ColorPalette): DrawUpdate {
    canvas.colors = colorPalette.stringColors()
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true
    return DrawUpdate(drawCompatible = this, updateParent = true)
  }

  override fun retrieveBackgroundColor(): Int {
    return canvas.backgroundColor
  }

  /**
   * first throws NoSuchElementException when no layer has this layerIndex; callers such as
   * deleteLayer and updateColorMaps rely on valid indexes.
   */
  fun getTargetLayer(layerIndex: Int): CanvasLayer {
    return layers.first { it.layerIndex == layerIndex }
  }

  /**
   * Re-sorted on every access, because addLayer appends and moveLayer renumbers without reordering
   * the list.
   */
  private val sortedLayers: List<CanvasLayer>
    get() {
      return layers.sortedBy { it.layerIndex }
    }

  /**
   * Resizes around the centre. Each layer copies the overlapping region, offsetting into the new
   * map when it grows and out of the old map when it shrinks. Example: width 10→16 gives
   * minimumWidth 10 and newX = src + 3; width 16→10 gives oldX = src + 3, cropping 3 columns on
   * the left and 3 on the right.
   */
  fun resizeCanvas(newWidth: Int, newHeight: Int): DrawUpdate {
    val currentWidth: Int = canvas.width
    val currentHeight: Int = canvas.height

    // The new size is stored first, but the old size was saved above, because the existing pixel
    // strings must still be parsed with it.
    canvas.run {
      updatedAt = Date()
      needsUpdateImage = true
      width = newWidth
      height = newHeight
    }

    for (layer in layers) {
      val oldColorMap = layer.createColorMap(
        width = currentWidth,
        height = currentHeight
      )
      val newColorMap = ColorMap.create(
        width = newWidth,
        height = newHeight
      )
      val minimumWidth = min(oldColorMap.width, newColorMap.width)
      val minimumHeight = min(oldColorMap.height, newColorMap.height)
      // src walks columns and dst walks rows of the overlap; each axis is centred on its own, so
      // one can grow while the other shrinks.
      for (src in 0 until minimumWidth) {
        for (dst in 0 until minimumHeight) {
          val newX = when {
            newWidth > currentWidth -> src + (newWidth - currentWidth) / 2
            else -> src
          }
          val newY = when {
            newHeight > currentHeight -> dst + (newHeight - currentHeight) / 2
            else -> dst
          }
          val oldX = when {
            currentWidth > newWidth -> src + (currentWidth - newWidth) / 2
            else -> src
          }
          val oldY = when {
            currentHeight > newHeight -> dst + (currentHeight - newHeight) / 2
            else -> dst
          }
          newColorMap.setColor(x = newX, y = newY, color = oldColorMap.getColor(oldX, oldY))
        }
      }
      layer.pixelData = newColorMap.createStringPixelData()
    }

    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = layers.map { layer ->
        DrawUpdateIndex(0, layer.layerIndex)
      }
    )
  }

  /**
   * Renumbers layers as if the one at fromLayerPosition were lifted out and reinserted. Example:
   * from 1 to 3 maps 1→3, 2→1, 3→2; from 3 to 1 maps 3→1, 1→2, 2→3. Only the layerIndex values
   * change, not the list order.
   */
  fun moveLayer(fromLayerPosition: Int, toLayerPosition: Int): DrawUpdate {
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true
    layers.forEach {
      it.layerIndex = when (it.layerIndex) {
        fromLayerPosition -> toLayerPosition
        in (fromLayerPosition + 1)..toLayerPosition -> it.layerIndex - 1
        in toLayerPosition until fromLayerPosition -> it.layerIndex + 1
        else -> it.layerIndex
      }
    }
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = layers.map { layer ->
        DrawUpdateIndex(0, layer.layerIndex)
      }
    )
  }

  /**
   * Shifts all layers by the offset. Pixels pushed past an edge are dropped, and the vacated cells
   * keep whatever ColorMap.create filled them with. Example: offset (2, 0) on width 5 moves column
   * 0 to 2, and columns 3 and 4 are lost.
   */
  fun moveCanvas(moveOffsetPoint: Point): DrawUpdate {
    val width: Int = canvas.width
    val height: Int = canvas.height
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true

    for (layer in layers) {
      val oldColorMap = layer.createColorMap(
        width = width,
        height = height
      )
      val newColorMap = ColorMap.create(
        width = width,
        height = height
      )
      for (src in 0 until oldColorMap.width) {
        for (dst in 0 until oldColorMap.height) {
          val newX = src + moveOffsetPoint.x
          val newY = dst + moveOffsetPoint.y
          // Bounds are checked against the destination only, since src and dst always lie inside
          // the old map.
          if (newX < 0 || newX >= newColorMap.width || newY < 0 || newY >= newColorMap.height) continue
          newColorMap.setColor(x = newX, y = newY, color = oldColorMap.getColor(src, dst))
        }
      }
      layer.pixelData = newColorMap.createStringPixelData()
    }

    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = layers.map { layer ->
        DrawUpdateIndex(0, layer.layerIndex)
      }
    )
  }

  /**
   * Each layer is mirrored separately, so the canvas size and layer order stay as they are.
   */
  fun flipHorizontal(): DrawUpdate {
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true

    layers.forEach { layer ->
      val colorMap = layer.createColorMap(
        width = canvas.width,
        height = canvas.height
      )
      val newColorMap = colorMap.createHorizontalFlippedColorMap()
      layer.pixelData = newColorMap.createStringPixelData()
    }
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = layers.map { layer ->
        DrawUpdateIndex(0, layer.layerIndex)
      }
    )
  }

  /**
   * Same as flipHorizontal, but uses each map's vertical flip.
   */
  fun flipVertical(): DrawUpdate {
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true

    layers.forEach { layer ->
      val colorMap = layer.createColorMap(
        width = canvas.width,
        height = canvas.height
      )
      val newColorMap = colorMap.createVerticalFlippedColorMap()
      layer.pixelData = newColorMap.createStringPixelData()
    }
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = layers.map { layer ->
        DrawUpdateIndex(0, layer.layerIndex)
      }
    )
  }

  /**
   * Merges layerPosition onto the layer directly below it. If either is missing, for example at
   * layerPosition 0, nothing changes and the update does not refresh the parent.
   */
  fun mergeBottomLayer(layerPosition: Int): DrawUpdate {
    val topLayer = layers.firstOrNull { layerPosition == it.layerIndex }
    val bottomLayer = layers.firstOrNull { layerPosition - 1 == it.layerIndex }
    if (topLayer == null || bottomLayer == null) return DrawUpdate(
      drawCompatible = this,
      updateParent = false
    )

    val currentWidth = canvas.width
    val currentHeight = canvas.height

    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true
    // colorMap1 is the lower layer and colorMap2 the upper, so the top layer's pixels are composed
    // over the bottom's.
    bottomLayer.pixelData = ColorMap.merge(
      colorMap1 = bottomLayer.createColorMap(width = currentWidth, height = currentHeight),
      colorMap2 = topLayer.createColorMap(width = currentWidth, height = currentHeight)
    ).createStringPixelData()
    // The top layer is emptied but kept, so the layer count and indexes do not change.
    topLayer.pixelData = ColorMap.create(currentWidth, currentHeight).createStringPixelData()

    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = listOf(
        DrawUpdateIndex(0, topLayer.layerIndex),
        DrawUpdateIndex(0, bottomLayer.layerIndex),
      )
    )
  }

  /**
   * Inserts a layer holding pixelData (empty by default) at insertIndex and makes it the active one;
   * the layers at or above insertIndex move up by one.
   */
  fun addLayer(
    insertIndex: Int,
    pixelData: String = ColorMap.create(canvas.width, canvas.height).createStringPixelData(),
  ): DrawUpdate {
    // Example: layers 0, 1, 2 with insertIndex 1 become 0, 2, 3, and the new layer takes 1. The
    // update lists the shifted layers at their new indexes and reports the new one through
    // insertItems.
    val shiftedLayers = layers.filter { it.layerIndex >= insertIndex }
    shiftedLayers.forEach { it.layerIndex += 1 }
    val layer = CanvasLayer(canvasId = canvas._id!!, layerIndex = insertIndex, pixelData = pixelData, isVisible = true, isAlphaLock = false)
    layers.add(layer)
    canvas.activeLayerIndex = insertIndex
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true
    return DrawUpdate(this, true, shiftedLayers.map { DrawUpdateIndex(0, it.layerIndex) }, insertItems = listOf(layer))
  }

  /**
   * Removes the layer at deleteIndex; the layers above move down by one and the active index
   * follows, not below 0.
   */
  fun deleteLayer(deleteIndex: Int): DrawUpdate {
    // Fetched before renumbering, because afterwards another layer could carry the same index.
    val layer = getTargetLayer(deleteIndex)
    val shiftedLayers = layers.filter { it.layerIndex > deleteIndex }
    shiftedLayers.forEach { it.layerIndex -= 1 }
    layers.remove(layer)
    // Example: active 2, delete 0 → active 1. Deleting the active layer itself also moves the
    // selection to the one below.
    if (deleteIndex <= canvas.activeLayerIndex) canvas.activeLayerIndex = maxOf(0, canvas.activeLayerIndex - 1)
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true
    return DrawUpdate(this, true, shiftedLayers.map { DrawUpdateIndex(0, it.layerIndex) }, deleteItems = listOf(layer))
  }

  fun updateAlphaLock(layerIndex: Int, isAlphaLock: Boolean): DrawUpdate {
    canvas.updatedAt = Date()
    canvas.needsUpdateImage = true
    getTargetLayer(layerIndex).isAlphaLock = isAlphaLock
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = listOf(DrawUpdateIndex(0, layerIndex))
    )
  }

  /**
   * Only marks the image dirty; the PNG is rebuilt on the next image request.
   */
  fun needsUpdateImage(): DrawUpdate {
    canvas.needsUpdateImage = true
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
    )
  }

  /**
   * Re-encodes the PNG right away instead of waiting for the next request, and clears the flag
   * afterwards.
   */
  fun updateImageCache(): DrawUpdate {
    canvas.image = createImageByteArray()
    canvas.needsUpdateImage = false
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
    )
  }

  fun createImageByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    val width = canvas.width
    val height = canvas.height
    val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // This local shadows the canvas property, so the model is reached below through this.canvas.
    val canvas = android.graphics.Canvas(image)
    // Paintを1つにして使い回す
    val paint = Paint()
    paint.style = Paint.Style.FILL
    paint.isAntiAlias = false

    // まずは背景色
    paint.color = this.canvas.backgroundColor
    // The background fills every pixel first, even when transparent, so layers are painted over
    // it.
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

    // それぞれの色の点を描いて
    for (layer in this.sortedLayers) {
      if (!layer.isVisible) continue
      val colorMap = layer.createColorMap(width = width, height = height)
      for (x in 0 until width) {
        for (y in 0 until height) {
          paint.color = colorMap.getColor(x, y)
          // Fully transparent pixels are skipped so they do not overwrite what lies beneath. Other
          // colours, partly transparent ones included, are drawn with the paint's colour.
          if (paint.color == Color.TRANSPARENT) continue
          canvas.drawPoint(x.toFloat(), y.toFloat(), paint)
        }
      }
    }
    // PNG is lossless, so the quality argument of 100 has no effect on the output.
    image.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
  }

  /**
   * Resets the canvas size to the rectangle and installs maps by position: colorMaps[i] goes to
   * the layer whose layerIndex is i. The maps are stored as given, with no resampling, so they are
   * expected to match the rectangle's size. Maps beyond the last layer index make getTargetLayer
   * throw.
   */
  fun updateColorMaps(rectangle: Rectangle, colorMaps: List<ColorMap>): DrawUpdate {
    canvas.width = rectangle.width
    canvas.height = rectangle.height
    canvas.needsUpdateImage = true
    canvas.updatedAt = Date()
    for ((index, colorMap) in colorMaps.withIndex()) {
      val targetLayer = getTargetLayer(layerIndex = index)
      targetLayer.pixelData = colorMap.createStringPixelData()
    }
    return DrawUpdate(
      drawCompatible = this,
      updateParent = true,
      updateIndexes = layers.map { layer ->
        DrawUpdateIndex(0, layer.layerIndex)
      }
    )
  }
}
