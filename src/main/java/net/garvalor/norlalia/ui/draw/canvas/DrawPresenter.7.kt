package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.service.ExportAnimationGifService
import net.garvalor.norlalia.service.ExportCanvasImageService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class DrawPresenter constructor(
    private val draw: Draw,
    private val applicationContext: Context,
    private val settingService: SettingService,
    private val exportCanvasImageService: ExportCanvasImageService,
    private val exportAnimationGifService: ExportAnimationGifService,
    private val analytics: NorlaliaAnalytics,
    private val updateDrawService: UpdateDrawService,
    private val logger: NorlaliaLogger,
    private val drawCompatible: DrawCompatible
) : ViewModel() {
    private var drawContinuing = false
    private var viewInput: DrawViewInput? = null

    private lateinit var viewModel: DrawViewModel

    private val disposables = CompositeDisposable()

    private var selectionContinuousPixels: Set<PointPixel> = emptySet()
    private var downSelectionContinuousPixels: Set<PointPixel> = emptySet()
    private val selectionHistoryStacker = SelectionHistoryStacker()

    private var moveOffsetPoint = Point()
    private var moveStartSelectionColorMapImage: Bitmap? = null
    private var moveStartSelectionBorderImage: Bitmap? = null

    fun pushButtonUp(currentPoint: Point) {
        // Only a press that started a draw is handled, and only once. The flag is cleared before
        // any early return, so a stale stroke cannot be finished twice.
        if (!drawContinuing) {
            return
        }
        drawContinuing = false

        val drawMode = viewModel.drawMode.value ?: return
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val layerColorMaps = viewModel.layerColorMaps.value ?: return

        when (drawMode) {
            is DrawMode.Pen, is DrawMode.Eraser, is DrawMode.Line -> {
                // The animation history is pushed before the new map is stored, so undo restores
                // the state before the stroke.
                animationPushCurrentColorMapToHistory()
                val activeColorMap = viewModel.activeColorMap.value ?: return
                // A copy is stored, so later edits to the active map do not change the saved
                // layer.
                updateDrawService.update(drawCompatible.updateActiveColorMap(activeColorMap.colorMap.deepCopy()))
                animationUpdateCurrentCellImage()
                viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
                // The layer maps are rebuilt from the stored state first. Only then is the stroke
                // overlay dropped.
                viewModel.activeColorMap.value = null
                canvasPushCurrentStateToHistory()
                canvasIncrementHistoryCountAndAddTimeLapse()
            }
            is DrawMode.Dropper -> {
                val color = drawCompatible.useDropper(currentPoint)
                // A null color leaves the dropper mode active. A picked color switches back to the
                // pen with the saved pen mode.
                if (color != null) {
                    viewModel.drawMode.value = DrawMode.Pen(settingService.penMode)
                    viewModel.currentColor.value = color
                    // The palette scrolls only when the picked color exists in it.
                    viewModel.colorPalette.value
                        ?.getColorPosition(color)
                        ?.let {
                            viewInput?.scrollPaletteViewToTargetColor(it)
                        }
                }
            }
            is DrawMode.Bucket -> {
                animationPushCurrentColorMapToHistory()
                val currentColor = viewModel.currentColor.value ?: return
                // The fill is computed on the active layer's committed map from the released
                // point. Alpha-locked points are then removed from it.
                val colorMap = createFilledColorMap(
                    colorMap = layerColorMaps[activeLayerIndex].colorMap,
                    color = currentColor,
                    startPoint = currentPoint
                )
                val filteredColorMap = canvasFilterByAlphaLockPoints(colorMap)
                // Nothing is left to paint, so storage, the layer maps and the canvas history stay
                // unchanged.
                if (filteredColorMap.isEmpty()) {
                    return
                }
                val copiedColorMap = layerColorMaps[activeLayerIndex].colorMap.deepCopy()
                filteredColorMap.forEach { point ->
                    copiedColorMap.setColor(point.x, point.y, currentColor)
                }

                updateDrawService.update(drawCompatible.updateActiveColorMap(copiedColorMap))
                animationUpdateCurrentCellImage()
                viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
                viewModel.activeColorMap.value = null
                canvasPushCurrentStateToHistory()
                analytics.logEvent(LogEvent.DrawBucketClicked())
            }
            is DrawMode.SelectionContinuous -> {
                // A size change is taken as a change to the selection. A selection that ends with
                // the same number of pixels pushes no history.
                if (downSelectionContinuousPixels.size != selectionContinuousPixels.size) {
                    selectionHistoryStacker.push(SelectionHistory.create(selectionContinuousPixels))
                }
            }
            is DrawMode.SelectionMoving,
            is DrawMode.ShapeMoving -> {
                // In pen mode, releasing does not commit the move.
                if (viewModel.isEnabledPenMode.value == true) {
                    // Do nothing
                } else {
                    decideSelectionMove()
                }
            }
            is DrawMode.CanvasMoving -> {
                if (viewModel.isEnabledPenMode.value == true) {
                    // Do nothing
                } else {
                    decideCanvasMove()
                }
            }
            is DrawMode.ShapeRightBottom -> {
                // The copy becomes the active map that the shape is moved over. If the layer or
                // rectangle is missing, the mode does not change.
                val colorMap = viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy() ?: return
                val rectangle = viewModel.rectangle.value ?: return
                // The offset is reset and the selected pixels and border are captured at their
                // start position. Moving then draws these images shifted by moveOffsetPoint.
                moveOffsetPoint = Point()
                moveStartSelectionColorMapImage = createSelectionPointPixelsBitmap(
                    rectangle = rectangle,
                    pointPixels = selectionContinuousPixels
                )
                moveStartSelectionBorderImage = createSelectionBorderBitmap(
                    rectangle = rectangle,
                    pointPixels = selectionContinuousPixels
                )
                setupSelectionMoving()
                viewModel.activeColorMap.value = ActiveColorMap(
                    activeLayerIndex = activeLayerIndex,
                    colorMap = colorMap
                )
                // The shape mode is kept, so the same shape is what gets moved.
                viewModel.drawMode.value = DrawMode.ShapeMoving(drawMode.movableShapeMode)
            }
        }
    }

    private var interstitialAd: InterstitialAd? = null
    private var exportInfoForAd: ExportType? = null
    /**
     * Delivers an export result that finished while the interstitial was on screen. If the export
     * is still running, the value is still Setup, which neither branch handles, so nothing is
     * shown here. Clearing it afterwards lets that later result be shown directly.
     */
    fun onAdDismissedFullScreenContent() {
        val exportType = exportInfoForAd ?: return
        when (exportType) {
            is ExportType.Save -> {
                viewInput?.showMessage(applicationContext.getString(R.string.save_success))
            }
            is ExportType.Share -> {
                viewInput?.share(exportType.exportMimeType, exportType.fileUri, exportType.shareText)
            }
        }
        exportInfoForAd = null
    }

    fun onAdShowedFullScreenContent() {
        // Dropping the ad once it has been shown means later exports run without an interstitial.
        interstitialAd = null
    }

    fun showSaveImage() {
        val rectangle = viewModel.rectangle.value ?: return
        // Labels and scaleValues share one order, so the chosen index maps to its scale. For
        // example, a 32 x 32 canvas with scale 4 is labeled "128 x 128".
        val scales = applicationContext.resources.getIntArray(R.array.save_scales)
        viewInput?.showSaveScaleDialog(
            sizeItems = (scales.indices).map<Int, CharSequence> {
                val scale = scales[it]
                "${rectangle.width * scale} x ${rectangle.height * scale}"
            }.toTypedArray(),
            scaleValues = scales
        )
    }

    fun showShareImage() {
        val rectangle = viewModel.rectangle.value ?: return
        val scales = applicationContext.resources.getIntArray(R.array.save_scales)
        viewInput?.showShareScaleDialog(
            sizeItems = (scales.indices).map<Int, CharSequence> {
                val scale = scales[it]
                "${rectangle.width * scale} x ${rectangle.height * scale}"
            }.toTypedArray(),
            scaleValues = scales
        )
    }

    fun onSelectSaveImageSize(scale: Int) {
        // Setup marks an ad as on screen, so export callbacks hold their result for
        // onAdDismissedFullScreenContent instead of showing it under the ad.
        interstitialAd?.let {
            exportInfoForAd = ExportType.Setup
            viewInput?.showInterstitialAds(it)
        }

        when (draw.drawType) {
            DrawType.CANVAS -> exportCanvasImageService.execute(draw.id, scale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    analytics.logEvent(LogEvent.DrawSaved(DrawType.CANVAS, ScreenName.DRAW))

                    // Null means no ad is showing, so the message is shown now. Otherwise it is
                    // stored as Save and shown when the ad is dismissed.
                    if (exportInfoForAd == null) {
                        viewInput?.showMessage(applicationContext.getString(R.string.save_success))
                    } else {
                        exportInfoForAd = ExportType.Save
                    }
                }, {
                    viewInput?.showMessage(applicationContext.getString(R.string.save_failure))
                })
                .addTo(disposables)
            DrawType.ANIMATION -> {
                // Animation draws are expected to supply an AnimationAndCells here. Any other type
                // throws ClassCastException.
                val animationAndCells = drawCompatible as AnimationAndCells
                viewModel.infoViewState.value = InfoView.Type.LoadingCenter
                // Milliseconds per frame, truncated. For example, 12 fps gives 1000 / 12 = 83.
                val frameInterval = (1_000f / animationAndCells.framesPerSeconds).toInt()
                exportAnimationGifService.execute(draw.id, frameInterval, scale)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        analytics.logEvent(LogEvent.DrawSaved(DrawType.ANIMATION, ScreenName.DRAW))
                        viewModel.infoViewState.value = InfoView.Type.None

                        if (exportInfoForAd == null) {
                            viewInput?.showMessage(applicationContext.getString(R.string.save_success))
                        } else {
                            exportInfoForAd = ExportType.Save
                        }
                    }, {
                        logger.e(TAG, it)
                        viewModel.infoViewState.value = InfoView.Type.None
                        viewInput?.showMessage(applicationContext.getString(R.string.save_failure))
                    })
                    .addTo(disposables)
            }
            else -> {
            }
        }
    }

    fun onSelectShareImageSize(scale: Int) {
        interstitialAd?.let {
            exportInfoForAd = ExportType.Setup
            viewInput?.showInterstitialAds(it)
        }
        when (draw.drawType) {
            DrawType.CANVAS -> exportCanvasImageService.execute(draw.id, scale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ exportedUri ->
                    analytics.logEvent(LogEvent.DrawShared(DrawType.CANVAS, ScreenName.DRAW))

                    // Same deferral as saving. The share sheet waits for the ad to be dismissed,
                    // and the URI, MIME type and text are kept in ExportType.Share.
                    if (exportInfoForAd == null) {
                        viewInput?.share(ExportMimeType.PNG, exportedUri, drawCompatible.shareText)
                    } else {
                        exportInfoForAd = ExportType.Share(ExportMimeType.PNG, exportedUri, drawCompatible.shareText)
                    }
                }, {
                    viewInput?.showMessage(applicationContext.getString(R.string.save_failure))
                })
                .addTo(disposables)
            DrawType.ANIMATION -> {
                val animationAndCells = drawCompatible as AnimationAndCells
                viewModel.infoViewState.value = InfoView.Type.LoadingCenter
                val frameInterval = (1_000f / animationAndCells.framesPerSeconds).toInt()
                exportAnimationGifService.execute(draw.id, frameInterval, scale)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ exportedUri ->
                        analytics.logEvent(LogEvent.DrawShared(DrawType.ANIMATION, ScreenName.DRAW))
                        viewModel.infoViewState.value = InfoView.Type.None

                        if (exportInfoForAd == null) {
                            viewInput?.share(ExportMimeType.GIF, exportedUri, drawCompatible.shareText)
                        } else {
                            exportInfoForAd = ExportType.Share(ExportMimeType.GIF, exportedUri, drawCompatible.shareText)
                        }
                    }, {
                        logger.e(TAG, it)
                        viewModel.infoViewState.value = InfoView.Type.None
                        viewInput?.showMessage(applicationContext.getString(R.string.save_failure))
                    })
                    .addTo(disposables)
            }
            else -> {
            }
        }
    }

    companion object {
        private const val TAG = "DrawPresenter"
    }
}
