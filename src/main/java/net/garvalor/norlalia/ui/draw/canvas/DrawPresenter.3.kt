package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.AnimationHistory
import net.garvalor.norlalia.ui.draw.animation.AnimationHistoryManager

class DrawPresenter(
  private val drawCompatible: DrawCompatible,
  private val analytics: NorlaliaAnalytics,
  private val settingService: SettingService,
  private val applicationContext: Context,
  private val updateDrawService: UpdateDrawService
) :
  ViewModel() {
  private lateinit var viewModel: DrawViewModel

  private var viewInput: DrawViewInput? = null

  private var animationHistoryManager: AnimationHistoryManager? = null

  private var selectionContinuousPixels = setOf<PointPixel>()

  private var moveStartSelectionColorMapImage: Bitmap? = null

  private var moveStartSelectionBorderImage: Bitmap? = null

  fun onClickDeletePaletteColor() {
    val currentColor = viewModel.currentColor.value ?: return
    val colorPalette = viewModel.colorPalette.value?.colors ?: return
    val bgColor = viewModel.backgroundColor.value ?: return

    val index = colorPalette.indexOf(currentColor)
    if (index < 0) {
      return
    }

    // A palette of exactly two colors is not reduced further.
    if (colorPalette.size == 2) {
      viewInput?.showMessage(applicationContext.getString(R.string.can_not_delete_color_anymore))
      return
    }

    val (drawUpdate, cellPixels) = drawCompatible.deleteColor(currentColor)
    // The undo record keeps the old index, the cells that used the color and the background, so
    // undo can put the color back at the same position.
    animationHistoryManager?.pushUndo(
      AnimationHistory.AddColor(
        currentColor,
        index,
        cellPixels,
        bgColor
      )
    )
    updateDrawService.update(drawUpdate)
    animationResetFrameViewModels()
    val newColors = drawCompatible.createColorPalette()
    viewModel.colorPalette.value = newColors
    // Select the color before the deleted one, clamped to the first. Deleting index 3 selects
    // index 2; deleting index 0 selects the new index 0.
    viewModel.currentColor.value = newColors.colors.getOrNull(maxOf(0, index - 1))
    viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
    // Read back from drawCompatible after the deletion instead of reusing bgColor.
    viewModel.backgroundColor.value = drawCompatible.retrieveBackgroundColor()
    canvasSaveCurrentStateAndPushHistory()
  }

  fun onClickFlipHorizontal() {
    val currentMode = viewModel.drawMode.value?.currentSelectionMode ?: return
    startMove()
    val currentLayerIndex = viewModel.activeLayerIndex.value ?: return
    // Prefer the map already being moved. Otherwise fall back to a deepCopy of the active layer's
    // map.
    val currentActiveColorMap = viewModel.activeColorMap.value?.colorMap
      ?: viewModel.layerColorMaps.value?.getOrNull(currentLayerIndex)
        ?.colorMap?.deepCopy() ?: return
    val rectangle = viewModel.rectangle.value ?: return
    // Start at opposite extremes so any selected pixel narrows them. An empty selection maps to an
    // empty set.
    var minX = rectangle.width - 1
    var maxX = 0
    selectionContinuousPixels.forEach { point ->
      if (point.x < minX) {
        minX = point.x
      }
      if (point.x > maxX) {
        maxX = point.x
      }
    }
    // Sum, not midpoint: each x maps to minX + maxX - x, which mirrors the pixels inside the
    // selection's own bounding box. With minX 2 and maxX 5, x 2 becomes 5 and x 4 becomes 3.
    val centerX = (minX + maxX)
    selectionContinuousPixels = selectionContinuousPixels.map { pixel ->
      PointPixel(
        pixel.color,
        centerX - pixel.x,
        pixel.y
      )
    }.toSet()
    // Rebuild the move-start images from the flipped pixels so the move begins from the mirrored
    // result.
    moveStartSelectionColorMapImage =
      createSelectionPointPixelsBitmap(rectangle, selectionContinuousPixels)
    moveStartSelectionBorderImage =
      createSelectionBorderBitmap(rectangle, selectionContinuousPixels)
    viewModel.activeColorMap.value = ActiveColorMap(currentLayerIndex, currentActiveColorMap)
    setupSelectionMoving()
    viewModel.drawMode.value =
      DrawMode.SelectionMoving(currentSelectionMode = currentMode)
  }

  fun onClickFlipVertical() {
    val currentMode = viewModel.drawMode.value?.currentSelectionMode ?: return
    startMove()
    val currentLayerIndex = viewModel.activeLayerIndex.value ?: return
    val currentActiveColorMap = viewModel.activeColorMap.value?.colorMap
      ?: viewModel.layerColorMaps.value?.getOrNull(currentLayerIndex)
        ?.colorMap?.deepCopy() ?: return
    val rectangle = viewModel.rectangle.value ?: return

    var minY = rectangle.height - 1
    var maxY = 0
    selectionContinuousPixels.forEach { point ->
      if (point.y < minY) {
        minY = point.y
      }
      if (point.y > maxY) {
        maxY = point.y
      }
    }
    // Same reflection as the horizontal flip, on y. With minY 1 and maxY 4, y 1 becomes 4.
    val centerY = (minY + maxY)
    selectionContinuousPixels = selectionContinuousPixels.map { pixel ->
      PointPixel(
        pixel.color,
        pixel.x,
        centerY - pixel.y
      )
    }.toSet()
    moveStartSelectionColorMapImage =
      createSelectionPointPixelsBitmap(rectangle, selectionContinuousPixels)
    moveStartSelectionBorderImage =
      createSelectionBorderBitmap(rectangle, selectionContinuousPixels)
    viewModel.activeColorMap.value = ActiveColorMap(currentLayerIndex, currentActiveColorMap)
    setupSelectionMoving()
    viewModel.drawMode.value =
      DrawMode.SelectionMoving(currentSelectionMode = currentMode)
  }

  fun onClickCanvasFlipHorizontal() {
    // The local copy lets the is check smart-cast the property. Other DrawCompatible types ignore
    // the flip.
    val drawCompatible = drawCompatible
    if (drawCompatible is CanvasAndLayers) {
      val newMultiPixels = drawCompatible.flipHorizontal()
      updateDrawService.update(newMultiPixels)
      // INFO: 全てのcolorMapsを横展開
      viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
      canvasPushCurrentStateToHistory()
      // Lock points are recomputed because the flip moves pixels.
      canvasUpdateAlphaLockPoints()
    }
  }

  fun onClickCanvasFlipVertical() {
    val drawCompatible = drawCompatible
    if (drawCompatible is CanvasAndLayers) {
      val newMultiPixels = drawCompatible.flipVertical()
      updateDrawService.update(newMultiPixels)
      // INFO: 全てのcolorMapsを横展開
      viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
      canvasPushCurrentStateToHistory()
      canvasUpdateAlphaLockPoints()
    }
  }

  private var meshLockPoints = setOf<Point>()

  fun onClickPen() {
    val drawMode = viewModel.drawMode.value
    // Tapping pen again opens the size setting. Otherwise decide() runs before switching, and the
    // saved pen mode is restored.
    if (drawMode != null && drawMode.isPen()) {
      viewModel.isVisiblePenSizeSetting.value = true
    } else {
      decide()
      viewModel.drawMode.value = DrawMode.Pen(currentPenMode = settingService.getPenMode())
    }
  }

  fun onClickPenTypeNormal() {
    viewModel.drawMode.value = DrawMode.Pen(currentPenMode = PenMode.NORMAL)
    settingService.setPenMode(PenMode.NORMAL)
    // Lock points apply only to mesh mode.
    meshLockPoints = setOf()
  }

  fun onClickPenTypeMesh() {
    viewModel.drawMode.value = DrawMode.Pen(currentPenMode = PenMode.MESH)
    settingService.setPenMode(PenMode.MESH)
    // ここでlockPointを設定
    updateMeshLockPoints()
  }

  fun onClickRectSelect() {
    val drawMode = viewModel.drawMode.value
    // Stays in continuous selection if it is active, changing only the selection mode.
    if (drawMode?.isSelectionContinuous() == true) {
      viewModel.drawMode.value =
        DrawMode.SelectionContinuous(currentSelectionMode = SelectionMode.RECT)
    } else {
      viewModel.drawMode.value = DrawMode.Selection(currentSelectionMode = SelectionMode.RECT)
    }
    analytics.logEvent(LogEvent.DrawRectangleSelectionClicked())
  }

  fun onClickBucket() {
    // A null mode leaves the tool unchanged.
    val drawMode = viewModel.drawMode.value ?: return
    if (!drawMode.isBucket()) {
      decide()
      viewModel.drawMode.value = DrawMode.Bucket
    }
  }

  fun onClickMagicWand() {
    val drawMode = viewModel.drawMode.value
    if (drawMode?.isSelectionContinuous() == true) {
      viewModel.drawMode.value =
        DrawMode.SelectionContinuous(currentSelectionMode = SelectionMode.MAGIC)
    } else {
      viewModel.drawMode.value = DrawMode.Selection(currentSelectionMode = SelectionMode.MAGIC)
    }
  }

  fun onClickLine() {
    val drawMode = viewModel.drawMode.value ?: return
    if (drawMode != DrawMode.Line) {
      decide()
      viewModel.drawMode.value = DrawMode.Line
      analytics.logEvent(LogEvent.DrawLineClicked())
    }
  }

  fun onClickCircle() {
    // decide() runs even when circle mode is already active, unlike onClickLine and onClickBucket.
    decide()
    val drawMode = viewModel.drawMode.value ?: return
    if (!drawMode.isCircle()) {
      viewModel.drawMode.value =
        DrawMode.ShapeLeftTop(currentShapeMode = MovableShapeMode.CIRCLE)
      analytics.logEvent(LogEvent.DrawCircleClicked())
    }
  }

  fun onClickRectanble() {
    decide()
    val drawMode = viewModel.drawMode.value ?: return
    if (!drawMode.isRectangle()) {
      viewModel.drawMode.value =
        DrawMode.ShapeLeftTop(currentShapeMode = MovableShapeMode.RECTANGLE)
      analytics.logEvent(LogEvent.DrawRectangleClicked())
    }
  }
}
