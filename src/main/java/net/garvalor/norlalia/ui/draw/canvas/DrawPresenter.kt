/*
 * Presents the drawing screen for both a layered canvas and an animation of frames and layers,
 * turning tool buttons, pointer events and menu choices into edits of drawCompatible, each passed
 * as a DrawUpdate to updateDrawService. A press (pushButtonDown), drags (pointerUpdated,
 * pointerMoved) and a release (pushButtonUp) share drawContinuing, downStartPoint and the
 * selection fields. Drags preview on a deep copy of the active layer held in
 * viewModel.activeColorMap, and the release or decide() writes it to the model, rereads
 * viewModel.layerColorMaps and records history. Canvases keep whole snapshots in
 * CanvasHistoryManager, animations keep inverse steps in AnimationHistoryManager, and selections,
 * shapes and moves render an animated mask into viewModel.selectionImage. onCreated must run
 * before any other call, and bindEditorViewModel mirrors the DrawViewModel LiveData into the
 * screen's view model until detach.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.TRANSPARENT
import android.graphics.Color.WHITE
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.database.TimeLapseV2RecordDao
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.CacheDrawService
import net.garvalor.norlalia.service.ExportAnimationGifService
import net.garvalor.norlalia.service.ExportCanvasImageService
import net.garvalor.norlalia.service.GetMyPalettesService
import net.garvalor.norlalia.service.GetUploadWorkInfoService
import net.garvalor.norlalia.service.GetUserEventService
import net.garvalor.norlalia.service.InsertTimeLapseRecordService
import net.garvalor.norlalia.service.RegisterPaletteService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.draw.GetOdaiService
import net.garvalor.norlalia.service.draw.GetTortaNorService
import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.UpdateDrawService
import net.garvalor.norlalia.ui.draw.animation.AnimationAndCells
import net.garvalor.norlalia.ui.draw.animation.AnimationHistoryManager
import net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel
import net.garvalor.norlalia.ui.draw.canvas.editpalette.DorsaVanColorsViewModelMapper
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdate
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.View
import net.garvalor.norlalia.common.model.application.DPPoint
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Stack
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.UpdateMyPalettesEvent
import net.garvalor.norlalia.library.AnimatedGifEncoder
import net.garvalor.norlalia.model.TimeLapseV2Record
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.draw.animation.AnimationHistory
import net.garvalor.norlalia.ui.draw.animation.CellPixel
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam
import org.greenrobot.eventbus.EventBus
import app.color.DrawArea
import app.draw.controller.DrawViewModel as EditorDrawViewModel
import app.draw.palette.ColorPencilPlaceholder
import app.draw.palette.ColorPencilViewModel
import layer.LayerViewModel
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPLayer
import net.garvalor.norlalia.common.model.application.DPPalette
import kotlinx.coroutines.flow.MutableStateFlow
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel

/**
 * The view passed here is only the default for onCreated. draw fixes the type (CANVAS or
 * ANIMATION), and drawCompatible is cast to CanvasAndLayers or AnimationAndCells to match it.
 */
class DrawPresenter(
    private val view: DrawViewInput,
    private val draw: Draw,
    private val drawCompatible: DrawCompatible,
    private val cacheDrawService: CacheDrawService,
    private val analytics: NorlaliaAnalytics,
    private val settingService: SettingService,
    private val applicationContext: Context,
    private val resourceService: AndroidResourceService,
    private val insertTimeLapseRecordService: InsertTimeLapseRecordService,
    private val getMyPalettesService: GetMyPalettesService,
    private val timeLapseRecordDao: TimeLapseV2RecordDao,
    private val viewModelMapper: DorsaVanColorsViewModelMapper,
    private val registerPaletteService: RegisterPaletteService,
    private val exportCanvasImageService: ExportCanvasImageService,
    private val getUserEventService: GetUserEventService,
    private val getTortaNorService: GetTortaNorService,
    private val getOdaiService: GetOdaiService,
    private val exportAnimationGifService: ExportAnimationGifService,
    private val logger: NorlaliaLogger,
    private val getUploadWorkInfoService: GetUploadWorkInfoService,
    private val updateDrawService: UpdateDrawService
) : ViewModel() {
    /**
     * Assigned only in onCreate, reached through onCreated. Being lateinit, any handler called
     * before that throws UninitializedPropertyAccessException. onCreated reuses it when the
     * presenter outlives a recreated activity.
     */
    private lateinit var viewModel: DrawViewModel
    /**
     * Set in onCreate and nulled in detach. Every callback reaches the view through ?., so results
     * that arrive after detach are dropped.
     */
    private var viewInput: DrawViewInput? = null
    /**
     * Holds service and export subscriptions and is cleared in detach. Selection masks and
     * playback have their own containers, so they can be stopped without cancelling these.
     */
    private val disposables = CompositeDisposable()
    /**
     * Non-null only for CANVAS draws. Each entry snapshots every layer's colour map, so a change
     * in layer count (add, copy, delete, merge) replaces it with a fresh manager rather than
     * mixing lists of different lengths.
     */
    private var canvasHistoryManager: CanvasHistoryManager? = null
    /**
     * Non-null only for ANIMATION draws, so the many animationHistoryManager?.pushUndo calls
     * reached on a canvas do nothing. Its entries are per-step records rather than whole
     * snapshots.
     */
    private var animationHistoryManager: AnimationHistoryManager? = null
    /**
     * Drives the animated selection or moving mask. Every setup clears it first, so at most one
     * mask loop writes viewModel.selectionImage. Clearing it stops the loop but leaves the last
     * image, which is why callers also set selectionImage to null.
     */
    private val selectionBorderMaskDisposables = CompositeDisposable()
    /**
     * Holds only the playback ticker, so stopping playback leaves the other subscriptions running.
     */
    private val animationPlayDisposables = CompositeDisposable()
    /**
     * Set on every press before any mode check. Line, rectangle selection, lasso, shapes and the
     * gradient all measure from it. It is lateinit, so reading it before the first press throws.
     */
    private lateinit var downStartPoint: Point
    // The cursor's cell, kept from onPointerUpdated for the push button.
    private var pointerCellPosition: Point = Point()
    // 前回と連続描画か判断するためのポイント一覧
    private var drawContinuityPoints: List<Point> = emptyList()
    /**
     * Per-drag history of the growing selection. It is emptied and seeded with an empty set when a
     * fresh selection starts, pushed on release when the selection count changed, and popped by
     * onClickUndoSelection.
     */
    private val selectionHistoryStacker = SelectionHistoryStacker()
    // 選択範囲を作ったピクセル情報
    private var selectionContinuousPixels: Set<PointPixel> = setOf()
    /**
     * Clipboard for cut, copy and paste. Colours are kept at their original canvas coordinates, so
     * a paste starts exactly where the pixels were taken.
     */
    private var copiedSelectionContinuousPixels: Set<PointPixel> = setOf()
    /**
     * Copy of the selection taken at the press. Rectangle and lasso drags union into it afresh on
     * every move, so shrinking the drag drops cells again. cancelDrawing restores it, and
     * pushButtonUp compares sizes with it before pushing selection history.
     */
    private var downSelectionContinuousPixels: Set<PointPixel> = setOf()
    /**
     * Pixels the pen may touch in mesh mode. An empty set means the pen is not restricted (see
     * filterByMeshLockPoints).
     */
    private var meshLockPoints: Set<Point> = setOf()
    // The stroke patterns chosen in the pen and eraser menus, and the pixels the eraser's lets through.
    private var penPattern = app.canvas.PenPattern.MESH
    /**
     * Read by updateMeshLockPoints to build eraserLockPoints. NORMAL yields an empty set, which
     * lets the eraser reach every pixel.
     */
    private var eraserPattern = app.canvas.PenPattern.NORMAL
    /**
     * Eraser counterpart of meshLockPoints, rebuilt for the canvas size in updateMeshLockPoints
     * whatever the pen mode.
     */
    private var eraserLockPoints: Set<Point> = setOf()
    /**
     * Opaque pixels of the active layer while that layer is alpha-locked, and empty otherwise.
     * canvasUpdateAlphaLockPoints rebuilds it after flips, moves, resizes, layer switches and lock
     * toggles.
     */
    private var alphaLockPoints: Set<Point> = setOf()
    // 選択範囲を移動するときのオフセット論理座標
    private var moveOffsetPoint: Point = Point()
    // 選択範囲を移動するときに原点にセットする選択した範囲の色コードマップ
    private var moveStartSelectionColorMapImage: Bitmap =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    /**
     * Black blocks marking the selected cells at selectionImageScale. setupSelectionMoving draws
     * it, with moveStartSelectionColorMapImage, at the move offset. Both start as 1×1 placeholders
     * until a move, paste, flip or shape sets them.
     */
    private var moveStartSelectionBorderImage: Bitmap =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    /**
     * The user's saved palettes loaded so far, in page order. loadNextMyPalettes appends to it and
     * reloadMyPalettes replaces it.
     */
    private var palettes: List<Palette> = listOf()
    /**
     * Key of the next page, PagingKey.empty() before the first page loads.
     */
    private var pagingKeyMyPalettes: PagingKey = PagingKey.empty()
    /**
     * Keeps loadNextMyPalettes from starting a second page request while one is in flight.
     */
    private var loadingMyPalettes: Boolean = false
    /**
     * Filled by the load callback and cleared once the ad is shown (onAdShowedFullScreenContent),
     * so the next onResume loads a new one.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * null when no ad is in front of an export. Setup means the ad was shown while the export
     * still runs. The export result then replaces it with Save or Share, and
     * onAdDismissedFullScreenContent delivers that result.
     */
    private var exportInfoForAd: ExportType? = null
    /**
     * Its colour is reassigned for each pixel in createSelectionPointPixelsBitmap. Anti-aliasing
     * is off, so the blocks keep hard pixel edges.
     */
    private val selectionColorMapPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = false
    }
    /**
     * FILL_AND_STROKE with a 2 px stroke makes each black block reach 1 px beyond its cell on
     * every side. The colour blocks drawn over them fit their cells exactly, so a 1 px black ring
     * stays visible around the selection.
     */
    private val selectionBorderPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = BLACK
        strokeWidth = 2f
        isAntiAlias = false
    }
    /**
     * SRC_ATOP paints only where the bitmap already has alpha, so the white diagonal stripes land
     * on the black blocks and nowhere else. After the colours are drawn on top, only the ring
     * shows them.
     */
    private val selectionMaskStrokePaint = Paint().apply {
        color = WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        isAntiAlias = false
    }
    /**
     * The palette colour at the start of a colour edit, restored if the edit would duplicate
     * another palette entry. finishChangeColor resets it to 0.
     */
    private var editStartColor: Int = TRANSPARENT
    /**
     * Pixels of every layer that held the edited colour, used to preview the recolouring while the
     * edit runs.
     */
    private var editStartColorMap: ColorMap? = null
    /**
     * True from pushButtonDown until pushButtonUp or cancelDrawing. pointerUpdated ignores drags
     * while it is false, and pushButtonUp acts at most once per press.
     */
    private var drawContinuing: Boolean = false
    /**
     * True when the edited colour is also the background colour, so the edit recolours the
     * background too.
     */
    private var enableUpdateBackgroundColor: Boolean = false
    // The screen's view model (DrawActivity's), kept in step with this presenter's state.
    private var editorViewModel: EditorDrawViewModel? = null
    /**
     * One remove-observer action per mirror. They are run and cleared in detach and before
     * rebinding, so observers never pile up across activity recreations.
     */
    private val editorMirrors = mutableListOf<() -> Unit>()

    /**
     * Pixel size of one canvas cell in the selection bitmaps, aiming at about 384 px across. A
     * 32-wide canvas gives 12 (a 384 px bitmap); a 50-wide one gives 7, since 7.68 is truncated.
     */
    private val selectionImageScale: Int
        get() = (384f / (viewModel.rectangle.value?.width ?: 1)).toInt()

    /**
     * Order matters here. rectangle and layerColorMaps are set before updateMeshLockPoints and
     * canvasUpdateAlphaLockPoints, which read them, and before the history setup at the end, which
     * snapshots them.
     */
    fun onCreate(viewInput: DrawViewInput, viewModel: DrawViewModel) {
        this.viewInput = viewInput
        this.viewModel = viewModel

        analytics.logScreenEvent(Screen.Draw(draw = draw))

        // Flags and tool settings come from settingService, so the pen mode, sizes and guide carry
        // over between sessions.
        viewModel.isAnimation.value = draw.drawType == DrawType.ANIMATION
        viewModel.drawMode.value = DrawMode.Pen(settingService.penMode)
        viewModel.isVisibleAds.value = !settingService.removeAds && !settingService.userIsVerified
        viewModel.isEnabledPixelPerfect.value = settingService.isEnabledPixelPerfect
        viewModel.isEnabledPenMode.value = settingService.isEnabledPenMode
        // The time-lapse switch shows on only for the one canvas whose id is stored as recorded.
        if (draw.drawType == DrawType.CANVAS) {
            viewModel.isEnabledTimeLapse.value =
                settingService.timeLapseV2RecordedCanvasId == draw.id
        }
        viewModel.isEnabledLayer.value = settingService.isEnabledLayer
        viewModel.isEnabledMagicWand.value = settingService.isEnabledMagicWand
        viewModel.isEnabledPreview.value = settingService.isEnabledPreview
        viewModel.isEnabledBorder.value = settingService.isEnabledBorder
        viewModel.cursorSpeedProgress.value = settingService.cursorSpeed
        viewModel.penSize.value = settingService.penSize
        viewModel.eraserSize.value = settingService.eraserSize
        viewModel.guideMode.value = settingService.guideMode
        viewModel.guideColor.value = settingService.guideColor

        val drawCompatible = drawCompatible
        val palette = drawCompatible.createColorPalette()
        viewModel.activeLayerIndex.value = drawCompatible.retrieveActiveLayerIndex()
        viewModel.rectangle.value =
            Rectangle(drawCompatible.retrieveWidth(), drawCompatible.retrieveHeight())
        viewModel.colorPalette.value = palette
        // The first palette colour becomes the drawing colour on every open.
        viewModel.currentColor.value = palette.colors[0]
        viewModel.backgroundColor.value = drawCompatible.retrieveBackgroundColor()
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        updateMeshLockPoints()
        canvasUpdateAlphaLockPoints()

        // A first-time user gets the welcome dialog and is also marked as having seen the
        // draw-mode message, so the two never show together.
        if (!settingService.didTutorials) {
            settingService.didTutorials = true
            settingService.viewedDrawV3 = true
            viewInput.showWelcomeMessageDialog()
        } else if (!settingService.viewedDrawV3) {
            settingService.viewedDrawV3 = true
            viewInput.showDrawModeV3Message()
        }

        // The event line shows when the draw joined any of the three kinds of event.
        viewModel.isVisibleEventText.value =
            drawCompatible.isJoinedTortaNor() || drawCompatible.isJoinedUserEvent() || drawCompatible.isJoinedOdai()

        if (drawCompatible.isJoinedTortaNor()) {
            viewModel.eventTitleText.value =
                applicationContext.getString(R.string.loading_event)
            // Each joined event shows a loading text, then its title or a failure text. When a
            // draw joined more than one, whichever request finishes last leaves its text.
            getTortaNorService.execute(drawCompatible.retrieveTortaNorId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    viewModel.eventTitleText.value =
                        applicationContext.getString(R.string.joining_event, event.title)
                }, {
                    viewModel.eventTitleText.value =
                        applicationContext.getString(R.string.failed_to_load_event)
                })
                .addTo(disposables)
        }

        if (drawCompatible.isJoinedUserEvent()) {
            viewModel.eventTitleText.value =
                applicationContext.getString(R.string.loading_event)
            getUserEventService.execute(drawCompatible.retrieveUserEventId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    viewModel.eventTitleText.value =
                        applicationContext.getString(R.string.joining_event, event.title)
                }, {
                    viewModel.eventTitleText.value =
                        applicationContext.getString(R.string.failed_to_load_event)
                })
                .addTo(disposables)
        }

        if (drawCompatible.isJoinedOdai()) {
            viewModel.eventTitleText.value =
                applicationContext.getString(R.string.loading_event)
            getOdaiService.execute(drawCompatible.retrieveOdaiId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ odai ->
                    viewModel.eventTitleText.value =
                        applicationContext.getString(R.string.joining_event, odai.title)
                }, {
                    viewModel.eventTitleText.value =
                        applicationContext.getString(R.string.failed_to_load_event)
                })
                .addTo(disposables)
        }

        when (draw.drawType) {
            DrawType.CANVAS -> {
                // A new history starts with the opening state, so the first undo returns to the
                // draw as it was opened.
                canvasHistoryManager = CanvasHistoryManager()
                canvasPushCurrentStateToHistory()
            }
            DrawType.ANIMATION -> {
                // An ANIMATION draw must be AnimationAndCells here; the cast throws otherwise.
                val drawCompatible = drawCompatible as AnimationAndCells
                viewModel.framesPerSeconds.value = drawCompatible.framesPerSeconds
                animationHistoryManager = AnimationHistoryManager()
                // Layers are sorted by their layer index before they reach the timeline.
                viewModel.timelineLayerVisibilityViewModels.value =
                    drawCompatible.layerOptionsList
                        .sortedBy { it.layerIndex }
                        .map { TimelineLayerVisibilityViewModel.convert(it) }
                // Builds the timeline's frame and cell view models from the model's frames.
                animationResetFrameViewModels()
            }
        }
    }

    /**
     * Only logs. Committing and saving are done by onClickBack.
     */
    fun onBackPressed() {
        analytics.logEvent(LogEvent.DrawBackPressed(draw))
    }

    /**
     * Mirrors are removed before editorViewModel is dropped, so no observer writes to the old
     * screen. History, selections and the view model are kept, so onCreated can attach a recreated
     * activity to the same state.
     */
    fun detach() {
        analytics.logEvent(LogEvent.DrawDetached(draw))
        viewInput = null
        editorMirrors.forEach { it() }
        editorMirrors.clear()
        editorViewModel = null
        selectionBorderMaskDisposables.clear()
        animationPlayDisposables.clear()
        disposables.clear()
    }

    /**
     * Only a canvas is saved here, through needsUpdateImage. An animation saves nothing on pause.
     */
    fun pause() {
        when (draw.drawType) {
            DrawType.CANVAS -> {
                val drawCompatible = drawCompatible as CanvasAndLayers
                updateDrawService.update(drawCompatible.needsUpdateImage())
            }
            DrawType.ANIMATION -> {
            }
        }
    }

    fun onResume() {
        loadInterstitialAds()
    }

    private fun loadInterstitialAds() {
        // No request is made while an ad is already waiting or ads are removed. The callbacks only
        // set or clear interstitialAd.
        if (interstitialAd == null && !settingService.removeAds) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(applicationContext,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                    }
                })
        }
    }

    /**
     * Moves one colour within the palette. With [A, B, C, D], moving 0 to 2 removes A to leave [B,
     * C, D] and inserts it at 2, giving [B, C, A, D]. The palette is deep-copied first, so the
     * colours held by the view model are not changed in place.
     */
    fun onMoveColorPalette(fromPosition: Int, toPosition: Int) {
        val colorPalette = viewModel.colorPalette.value ?: return
        val colors = colorPalette.deepCopy().colors.toMutableList().apply {
            add(toPosition, removeAt(fromPosition))
        }
        val newColorPalette = ColorPalette.create(colors.toIntArray())
        viewModel.colorPalette.value = newColorPalette
        canvasPushCurrentStateToHistory()
        updateDrawService.update(drawCompatible.updateColorPalette(newColorPalette))
    }

    /**
     * Canvas only. The maps are reread in the new order and pushed as a history entry; the history
     * is not reset, since the layer count is unchanged.
     */
    fun onMoveLayer(fromLayerPosition: Int, toLayerPosition: Int) {
        (drawCompatible as? CanvasAndLayers)?.let { canvasAndLayers ->
            updateDrawService.update(canvasAndLayers.moveLayer(fromLayerPosition, toLayerPosition))
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
            canvasPushCurrentStateToHistory()
        }
    }

    // Layer menu (app/layermenu/LayerMenuDialog): the new layer goes above layerIndex and becomes the active one.
    fun addLayer(layerIndex: Int) = canvasChangeLayers { it.addLayer(layerIndex + 1) }

    /**
     * Inserts a copy of the layer's pixel data directly above it.
     */
    fun copyLayer(layerIndex: Int) = canvasChangeLayers { it.addLayer(layerIndex + 1, it.getTargetLayer(layerIndex).pixelData) }

    /**
     * The last remaining layer is never deleted. The lambda returns null, and canvasChangeLayers
     * then returns before touching anything.
     */
    fun deleteLayer(layerIndex: Int) = canvasChangeLayers { if (it.layers.size > 1) it.deleteLayer(layerIndex) else null }

    /**
     * Shared path for changes that alter the layer count. A null DrawUpdate from change ends it
     * through the return inside the update call, so nothing is saved, reread or reset.
     */
    private fun canvasChangeLayers(change: (CanvasAndLayers) -> DrawUpdate?) {
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(change(canvasAndLayers) ?: return)
        // The model picks the active layer after the change, so it is read back rather than
        // assumed.
        viewModel.activeLayerIndex.value = canvasAndLayers.retrieveActiveLayerIndex()
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
        // History entries hold one colour map per layer, so a new layer count starts a new history.
        canvasHistoryManager = CanvasHistoryManager()
        canvasPushCurrentStateToHistory()
    }

    // View settings menu (toolmenu/ViewSettingsMenuDialogFragment): grid sections 1 / 4 / 9.
    fun setGuideDivisions(divisions: app.canvas.Divisions) {
        // The screen's division choices map one to one onto GuideMode. The choice is shown,
        // persisted and logged.
        val mode = when (divisions) {
            app.canvas.Divisions.ALL -> GuideMode.ALL
            app.canvas.Divisions.TWO -> GuideMode.TWO
            app.canvas.Divisions.THREE -> GuideMode.THREE
        }
        viewModel.guideMode.value = mode
        settingService.guideMode = mode
        analytics.logEvent(LogEvent.DrawGridClicked(mode))
    }

    /**
     * ガイドのタイプを変更する
     */
    fun onClickGuideType() {
        // Cycles ALL → TWO → THREE → ALL, and does nothing until a guide mode is set.
        val newGuideMode = when (viewModel.guideMode.value ?: return) {
            GuideMode.ALL -> GuideMode.TWO
            GuideMode.TWO -> GuideMode.THREE
            GuideMode.THREE -> GuideMode.ALL
        }
        viewModel.guideMode.value = newGuideMode
        settingService.guideMode = newGuideMode
        analytics.logEvent(LogEvent.DrawGridClicked(newGuideMode))
    }

    /**
     * ガイドの色を変更する
     */
    /** The view settings' black / white guide colour: toggles only when the other one is shown. */
    fun setGuideColor(color: Int) {
        if (viewModel.guideColor.value != color) onClickGuideColor()
    }

    fun onClickGuideColor() {
        // Black becomes white; any other colour, white included, becomes black. The choice is
        // persisted.
        val currentGuideColor = viewModel.guideColor.value ?: return
        val newGuideColor =
            if (currentGuideColor == Color.BLACK) Color.WHITE else Color.BLACK
        viewModel.guideColor.value = newGuideColor
        settingService.guideColor = newGuideColor
    }

    /**
     * レイヤーボタンをタップ時にレイヤーまたはタイムラインの表示を要求する
     */
    fun onClickLayer() {
        // A canvas shows its layers and an animation its timeline.
        when (draw.drawType) {
            DrawType.CANVAS -> viewInput?.showLayers()
            DrawType.ANIMATION -> viewInput?.showTimeline()
            else -> {
            }
        }
    }

    fun onClickDiscardSelection() {
        // Works from any selection mode. Returning to Selection stops the mask loop and hides the
        // image without touching the layer's pixels.
        val selectionMode = viewModel.drawMode.value?.currentSelectionMode ?: return

        viewModel.drawMode.value = DrawMode.Selection(selectionMode)
        selectionBorderMaskDisposables.clear()
        viewModel.selectionImage.value = null
    }

    fun onClickCreateBorder() {
        // Paints a one-pixel ring in the current colour around the selection on the active layer,
        // then drops the selection.
        val selectionMode = viewModel.drawMode.value?.currentSelectionMode ?: return
        val currentColor = viewModel.currentColor.value ?: return
        val rectangle = viewModel.rectangle.value ?: return
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val colorMap =
            viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                ?: return

        viewModel.drawMode.value = DrawMode.Selection(selectionMode)

        selectionBorderMaskDisposables.clear()
        viewModel.selectionImage.value = null

        // 選択範囲の各点の上下左右に隣接する点を集める
        val selectionPoints = selectionContinuousPixels.map { Point(it.x, it.y) }.toSet()

        // Neighbours are clamped to the canvas, so a selected edge pixel's outside neighbour folds
        // back onto itself and is then removed along with the selection. On a 4×4 canvas, a
        // selection of just (0,0) paints (1,0) and (0,1).
        val newSelectionPoints = mutableSetOf<Point>().apply {
            selectionPoints.forEach { selectedPoint ->
                this.add(Point(maxOf(selectedPoint.x - 1, 0), selectedPoint.y))
                this.add(Point(selectedPoint.x, maxOf(selectedPoint.y - 1, 0)))
                this.add(Point(selectedPoint.x, minOf(selectedPoint.y + 1, rectangle.height - 1)))
                this.add(Point(minOf(selectedPoint.x + 1, rectangle.width - 1), selectedPoint.y))
            }
        }

        // Animation undo stores the cell before the change, while canvas history is pushed after
        // it. Every edit in this class follows the same pairing.
        animationPushCurrentColorMapToHistory()

        // 選択範囲自体を除いた外周部分だけ色を塗る
        newSelectionPoints.minus(selectionPoints).forEach { point ->
            colorMap.setColor(point.x, point.y, currentColor)
        }

        // The painted copy replaces the active layer. The view model's maps are then reread from
        // the model, never patched locally.
        updateDrawService.update(drawCompatible.updateActiveColorMap(colorMap))
        animationUpdateCurrentCellImage()

        val newLayerColorMaps = drawCompatible.createActiveColorMaps()
        viewModel.layerColorMaps.value = newLayerColorMaps

        canvasPushCurrentStateToHistory()
    }

    fun onClickCut() {
        // Cut works only on a live selection (SelectionContinuous).
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val colorMap =
            viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                ?: return

        val selectionMode =
            (viewModel.drawMode.value as? DrawMode.SelectionContinuous)?.selectionMode ?: return

        animationPushCurrentColorMapToHistory()

        selectionBorderMaskDisposables.clear()
        viewModel.drawMode.value = DrawMode.Selection(selectionMode)

        // Clears the selected cells on a copy of the layer. The same pixel set then becomes the
        // clipboard.
        selectionContinuousPixels.forEach { colorMap.setColor(it.x, it.y, Color.TRANSPARENT) }
        // 選択領域はカットしたので、コピーにする
        copiedSelectionContinuousPixels = selectionContinuousPixels

        updateDrawService.update(drawCompatible.updateActiveColorMap(colorMap))
        animationUpdateCurrentCellImage()

        val newLayerColorMaps = drawCompatible.createActiveColorMaps()
        viewModel.layerColorMaps.value = newLayerColorMaps
        viewModel.selectionImage.value = null
        // With the selection gone, any move preview is dropped and paste is enabled.
        viewModel.activeColorMap.value = null
        viewModel.isEnabledPaste.value = true
        canvasPushCurrentStateToHistory()
    }

    fun onClickCopy() {
        // Each PointPixel is copied, so later changes to the selection leave the clipboard as it
        // is.
        copiedSelectionContinuousPixels = selectionContinuousPixels.map { it.copy() }.toMutableSet()
        viewModel.isEnabledPaste.value = true
    }

    fun onClickPaste() {
        // decide() first commits or dismisses whatever is pending, which also turns a live
        // selection back into Selection. Paste then needs one of the two selection modes.
        decide()
        val selectionMode =
            (viewModel.drawMode.value as? DrawMode.Selection)?.selectionMode
                ?: (viewModel.drawMode.value as? DrawMode.SelectionContinuous)?.selectionMode
                ?: return
        val rectangle = viewModel.rectangle.value ?: return
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val colorMap =
            viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                ?: return

        // The untouched layer becomes the preview base, so unlike a move the source pixels stay
        // where they are. The pasted pixels float on top until decideSelectionMove writes them at
        // the dragged offset.
        viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, colorMap)
        viewModel.drawMode.value = DrawMode.SelectionMoving(selectionMode)
        moveOffsetPoint = Point()

        selectionBorderMaskDisposables.clear()

        // コピーしたままの状態で変更されないように、コピーしたSetを保持する
        selectionContinuousPixels =
            copiedSelectionContinuousPixels.map { it.copy() }.toMutableSet()
        moveStartSelectionColorMapImage =
            createSelectionPointPixelsBitmap(rectangle, copiedSelectionContinuousPixels)
        moveStartSelectionBorderImage =
            createSelectionBorderBitmap(rectangle, copiedSelectionContinuousPixels)

        setupSelectionMoving()
    }

    fun onPenSizeProgressChanged(progress: Int) {
        // Persisted, so the next session starts with the same size.
        settingService.penSize = progress
        viewModel.penSize.value = progress
    }

    /**
     * The pen menu's stroke buttons: NORMAL is the plain pen, every other pattern the mesh pen,
     * whose lock points follow that pattern. The screen's tool shows the chosen button.
     */
    fun setPenPattern(pattern: app.canvas.PenPattern) {
        // penPattern is stored before onClickPenTypeMesh runs, because its updateMeshLockPoints
        // reads it to build the mesh.
        penPattern = pattern
        if (pattern == app.canvas.PenPattern.NORMAL) onClickPenTypeNormal() else onClickPenTypeMesh()
        editorViewModel?.tool?.value = app.canvas.DrawMode.Pen(pattern)
    }

    /** The shape menu's size stepper and slider: shapes are drawn with the pen size. */
    fun setBrushSize(size: Int) = onPenSizeProgressChanged(size)

    /**
     * Same as setBrushSize: the size is applied and persisted at once.
     */
    fun previewBrushSize(size: Int) = onPenSizeProgressChanged(size)

    fun onEraserSizeProgressChanged(progress: Int) {
        // Persisted like the pen size.
        settingService.eraserSize = progress
        viewModel.eraserSize.value = progress
    }

    /**
     * 255,255,255から順に灰色を探し、カラーパレットに存在しない色を追加する
     * カラーパレットの最後に追加する
     */
    fun onClickAddColor() {
        // Tries white (255, 255, 255) first, then (254, 254, 254) and so on, and appends the first
        // grey the palette lacks. A palette already holding white and (254, 254, 254) gets (253,
        // 253, 253).
        val currentColorPalette = viewModel.colorPalette.value ?: return
        val backgroundColor = viewModel.backgroundColor.value ?: return

        var grayLevel = 255
        while (true) {
            Color.argb(255, grayLevel, grayLevel, grayLevel).also { targetColor ->
                if (!currentColorPalette.colors.contains(targetColor)) {
                    // The animation undo record deletes the colour again at the index it is
                    // appended to, the old palette size.
                    animationHistoryManager?.pushUndo(
                        AnimationHistory.DeleteColor(
                            targetColor,
                            currentColorPalette.colors.size,
                            emptyList(),
                            backgroundColor
                        )
                    )
                    val newColorPalette = ColorPalette.create(
                        currentColorPalette
                            .colors
                            .toMutableList()
                            .apply { add(targetColor) }
                            .toIntArray()
                    )
                    viewModel.colorPalette.value = newColorPalette
                    updateDrawService.update(drawCompatible.updateColorPalette(newColorPalette))
                    canvasPushCurrentStateToHistory()
                    return
                }
            }
            grayLevel--
        }
    }

  fun onClickDeletePaletteColor() {
    // Deletes the selected palette colour. drawCompatible.deleteColor handles the pixels that use
    // it and also returns them, so animation undo can restore them.
    val currentColor = viewModel.currentColor.value ?: return
    val colorPalette = viewModel.colorPalette.value?.colors ?: return
    val bgColor = viewModel.backgroundColor.value ?: return

    val index = colorPalette.indexOf(currentColor)
    if (index < 0) {
      return
    }

    // A palette keeps at least two colours.
    if (colorPalette.size == 2) {
      viewInput?.showMessage(applicationContext.getString(R.string.can_not_delete_color_anymore))
      return
    }

    val (drawUpdate, cellPixels) = drawCompatible.deleteColor(currentColor)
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
    // The selection moves to the colour before the deleted one. Deleting index 3 selects the new
    // index 2; deleting index 0 selects whatever colour moved into slot 0.
    viewModel.currentColor.value = newColors.colors.getOrNull(maxOf(0, index - 1))
    viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
    viewModel.backgroundColor.value = drawCompatible.retrieveBackgroundColor()
    // Pushes the canvas state, then writes the rebuilt maps, palette and background back to the
    // model.
    canvasSaveCurrentStateAndPushHistory()
  }

  fun onClickFlipHorizontal() {
    // Mirrors the selection left to right inside its own bounding box and leaves it floating as a
    // moving selection. A later release or decide() commits it.
    val currentMode = viewModel.drawMode.value?.currentSelectionMode ?: return
    // startMove lifts a live selection off the layer. From any other mode it returns without
    // changes.
    startMove()
    val currentLayerIndex = viewModel.activeLayerIndex.value ?: return
    val currentActiveColorMap = viewModel.activeColorMap.value?.colorMap
      ?: viewModel.layerColorMaps.value?.getOrNull(currentLayerIndex)
        ?.colorMap?.deepCopy() ?: return
    val rectangle = viewModel.rectangle.value ?: return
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
    // This is minX + maxX, not the midpoint, so x becomes minX + maxX - x. A selection spanning x
    // 2..5 maps 2 to 5 and 3 to 4, keeping the same box.
    val centerX = (minX + maxX)
    selectionContinuousPixels = selectionContinuousPixels.map { pixel ->
      PointPixel(
        pixel.color,
        centerX - pixel.x,
        pixel.y
      )
    }.toSet()
    moveStartSelectionColorMapImage =
      createSelectionPointPixelsBitmap(rectangle, selectionContinuousPixels)
    moveStartSelectionBorderImage =
      createSelectionBorderBitmap(rectangle, selectionContinuousPixels)
    // The flipped pixels will be written onto the lifted layer copy from startMove, or onto a
    // fresh copy when there was none.
    viewModel.activeColorMap.value = ActiveColorMap(currentLayerIndex, currentActiveColorMap)
    setupSelectionMoving()
    viewModel.drawMode.value =
      DrawMode.SelectionMoving(selectionMode = currentMode)
  }

  fun onClickFlipVertical() {
    // Same flow as onClickFlipHorizontal, by rows: y becomes minY + maxY - y inside the
    // selection's box.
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
      DrawMode.SelectionMoving(selectionMode = currentMode)
  }

  fun onClickCanvasFlipHorizontal() {
    // Flips every layer of a canvas. An animation is not changed.
    val drawCompatible = drawCompatible
    if (drawCompatible is CanvasAndLayers) {
      val newMultiPixels = drawCompatible.flipHorizontal()
      updateDrawService.update(newMultiPixels)
      // INFO: 全てのcolorMapsを横展開
      viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
      canvasPushCurrentStateToHistory()
      // Opaque pixels moved, so the alpha-lock set of the active layer is rebuilt.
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

  fun onClickPen() {
    // A second tap on the pen opens its size setting. From another tool it commits pending work
    // and returns to the pen with the saved pen mode.
    val drawMode = viewModel.drawMode.value
    if (drawMode != null && drawMode.isPen) {
      viewModel.isVisiblePenSizeSetting.value = true
    } else {
      decide()
      viewModel.drawMode.value = DrawMode.Pen(penMode = settingService.penMode)
    }
  }

  fun onClickPenTypeNormal() {
    // The plain pen has no mesh, so the lock set is emptied rather than rebuilt.
    viewModel.drawMode.value = DrawMode.Pen(penMode = PenMode.NORMAL)
    settingService.penMode = PenMode.NORMAL
    meshLockPoints = setOf()
  }

  fun onClickPenTypeMesh() {
    viewModel.drawMode.value = DrawMode.Pen(penMode = PenMode.MESH)
    settingService.penMode = PenMode.MESH
    // ここでlockPointを設定
    updateMeshLockPoints()
  }

  fun onClickRectSelect() {
    // While a selection is live it stays live, and the next drags extend it with rectangles.
    // Otherwise a fresh rectangle selection starts.
    val drawMode = viewModel.drawMode.value
    if (drawMode?.isSelectionContinuous == true) {
      viewModel.drawMode.value =
        DrawMode.SelectionContinuous(selectionMode = SelectionMode.RECT)
    } else {
      viewModel.drawMode.value = DrawMode.Selection(selectionMode = SelectionMode.RECT)
    }
    analytics.logEvent(LogEvent.DrawRectangleSelectionClicked())
  }

  fun onClickBucket() {
    val drawMode = viewModel.drawMode.value ?: return
    // Only a real switch commits pending work.
    if (!drawMode.isBucket) {
      decide()
      viewModel.drawMode.value = DrawMode.Bucket
    }
  }

  fun onClickMagicWand() {
    // Same rule as onClickRectSelect, for the magic wand.
    val drawMode = viewModel.drawMode.value
    if (drawMode?.isSelectionContinuous == true) {
      viewModel.drawMode.value =
        DrawMode.SelectionContinuous(selectionMode = SelectionMode.MAGIC)
    } else {
      viewModel.drawMode.value = DrawMode.Selection(selectionMode = SelectionMode.MAGIC)
    }
  }

  fun onClickLine() {
    // Switching to the line commits pending work; a repeated tap does nothing.
    val drawMode = viewModel.drawMode.value ?: return
    if (drawMode != DrawMode.Line) {
      decide()
      viewModel.drawMode.value = DrawMode.Line
      analytics.logEvent(LogEvent.DrawLineClicked())
    }
  }

  fun onClickCircle() {
    // decide() runs before the check here, so even a repeated tap commits a pending shape.
    decide()
    val drawMode = viewModel.drawMode.value ?: return
    if (!drawMode.isCircle) {
      viewModel.drawMode.value =
        DrawMode.ShapeLeftTop(movableShapeMode = MovableShapeMode.CIRCLE)
      analytics.logEvent(LogEvent.DrawCircleClicked())
    }
  }

  fun onClickRectanble() {
    decide()
    val drawMode = viewModel.drawMode.value ?: return
    if (!drawMode.isRectangle) {
      viewModel.drawMode.value =
        DrawMode.ShapeLeftTop(movableShapeMode = MovableShapeMode.RECTANGLE)
      analytics.logEvent(LogEvent.DrawRectangleClicked())
    }
  }

    fun onClickUndo() {
        // CANVAS and ANIMATION keep separate histories with different kinds of entries.
        when (draw.drawType) {
            DrawType.CANVAS -> canvasUndo()
            DrawType.ANIMATION -> animationUndo()
            else -> Unit
        }
        analytics.logEvent(LogEvent.DrawUndoClicked())
    }

    fun onClickRedo() {
        when (draw.drawType) {
            DrawType.CANVAS -> canvasRedo()
            DrawType.ANIMATION -> animationRedo()
            else -> Unit
        }
        analytics.logEvent(LogEvent.DrawRedoClicked())
    }

    private fun canvasUndo() {
        // Restores the previous canvas snapshot and saves it. The selected colour keeps its
        // palette position: it must be in the current palette, and the colour at that index in the
        // restored palette becomes current.
        val beforeCurrentColor = viewModel.currentColor.value ?: return
        val beforeColorPaletteColors = viewModel.colorPalette.value?.colors ?: return
        val beforeCurrentIndex = beforeColorPaletteColors.indexOf(beforeCurrentColor)
        if (beforeCurrentIndex < 0) return
        viewModel.isEnabledPaste.value = false

        // Nothing changes when there is no earlier snapshot.
        val canvasHistory = canvasHistoryManager?.undo() ?: return

        // Only the pixel maps come from history; visibility and alpha lock stay as shown. Indexing
        // by position relies on the snapshot having the current layer count, which the history
        // reset on layer-count changes keeps true.
        viewModel.layerColorMaps.value = viewModel.layerColorMaps.value
            ?.mapIndexed { index, layerColorMap ->
                LayerColorMap(
                    canvasHistory.colorMaps[index],
                    layerColorMap.isVisible,
                    layerColorMap.isAlphaLock
                )
            }
        viewModel.rectangle.value = canvasHistory.rectangle
        viewModel.colorPalette.value = canvasHistory.colorPalette
        // The index is clamped to the restored palette: current at index 5 with 4 colours restored
        // selects index 3.
        viewModel.currentColor.value =
            canvasHistory.colorPalette.colors[min(canvasHistory.colorPalette.colors.size - 1, beforeCurrentIndex)]
        viewModel.backgroundColor.value = canvasHistory.backgroundColor
        canvasSaveData(
            canvasHistory.rectangle,
            canvasHistory.colorMaps,
            canvasHistory.colorPalette,
            canvasHistory.backgroundColor
        )
    }

    private fun canvasRedo() {
        // Mirror of canvasUndo, using the next snapshot.
        val beforeCurrentColor = viewModel.currentColor.value ?: return
        val beforeColorPaletteColors = viewModel.colorPalette.value?.colors ?: return
        val beforeCurrentIndex = beforeColorPaletteColors.indexOf(beforeCurrentColor)
        if (beforeCurrentIndex < 0) return
        viewModel.isEnabledPaste.value = false

        val canvasHistory = canvasHistoryManager?.redo() ?: return

        viewModel.layerColorMaps.value = viewModel.layerColorMaps.value
            ?.mapIndexed { index, layerColorMap ->
                LayerColorMap(
                    canvasHistory.colorMaps[index],
                    layerColorMap.isVisible,
                    layerColorMap.isAlphaLock
                )
            }
        viewModel.rectangle.value = canvasHistory.rectangle
        viewModel.colorPalette.value = canvasHistory.colorPalette
        viewModel.currentColor.value =
            canvasHistory.colorPalette.colors[min(canvasHistory.colorPalette.colors.size - 1, beforeCurrentIndex)]
        viewModel.backgroundColor.value = canvasHistory.backgroundColor
        canvasSaveData(
            canvasHistory.rectangle,
            canvasHistory.colorMaps,
            canvasHistory.colorPalette,
            canvasHistory.backgroundColor
        )
    }

    fun onClickResizeCanvas() {
        // Only a canvas can be resized. The canvas menu closes before the size dialog opens.
        if (draw.drawType != DrawType.CANVAS) return
        viewModel.isVisibleCanvasMenu.value = false
        viewInput?.showSelectDrawResizeDialog(
            SelectDrawSizeParam(
                DrawType.CANVAS,
                Source(ScreenName.DRAW)
            )
        )
    }

    fun onClickMoveCanvas() {
        // Starts moving the whole picture. Every layer is shown blank while a single merged image
        // floats at the move offset, and decideCanvasMove later moves all layers in the model.
        val rectangle = viewModel.rectangle.value ?: return
        val canvas = viewModel.layerColorMaps.value ?: return
        val beforeDrawMode = viewModel.drawMode.value ?: return
        viewModel.isVisibleCanvasMenu.value = false
        // Blank maps replace the layers in the view model only. The model keeps its pixels until
        // the move is committed.
        viewModel.layerColorMaps.value =
            canvas.map {
                LayerColorMap(
                    ColorMap.create(rectangle.width, rectangle.height),
                    it.isVisible,
                    it.isAlphaLock
                )
            }
        moveOffsetPoint = Point()

        // The mode remembers the tool in use, so decideCanvasMove can return to it.
        viewModel.drawMode.value = DrawMode.CanvasMoving(beforeDrawMode)

        val selectionColorMapPixels = mutableSetOf<PointPixel>()
        for (ix in 0 until rectangle.width) {
            for (iy in 0 until rectangle.height) {
                // Color of the last layer that has a non-transparent pixel at this point
                val color = canvas.fold(Color.TRANSPARENT) { result, data ->
                    val color = data.colorMap.getColor(ix, iy)
                    if (color != Color.TRANSPARENT) {
                        color
                    } else {
                        result
                    }
                }
                if (color != Color.TRANSPARENT) {
                    selectionColorMapPixels.add(PointPixel(color, ix, iy))
                }
            }
        }
        moveStartSelectionColorMapImage =
            createSelectionPointPixelsBitmap(rectangle, selectionColorMapPixels)
        moveStartSelectionBorderImage =
            createSelectionBorderBitmap(rectangle, selectionColorMapPixels)

        setupSelectionMoving()
    }

    fun onClickMove() {
        // Toggles: a move in progress is committed; otherwise the live selection is lifted.
        if (viewModel.drawMode.value?.isMoving == true) {
            decide()
        } else {
            startMove()
        }
    }

    fun onClickPreventView() {
        // Closes all four pop-up panels at once.
        viewModel.isVisibleCanvasMenu.value = false
        viewModel.isVisiblePenSizeSetting.value = false
        viewModel.isVisibleEraserSizeSetting.value = false
        viewModel.isVisibleShapeSelectContainer.value = false
    }

    fun onClickShapeButton(currentShapeMode: ShapeMode) {
        // In a shape mode the button toggles the shape picker; otherwise it enters the shape
        // passed in. A line draws at once; circle and rectangle wait for their first corner.
        val beforeDrawMode = viewModel.drawMode.value ?: return
        if (beforeDrawMode.currentShape != null) {
            val currentIsVisible = viewModel.isVisibleShapeSelectContainer.value ?: return
            viewModel.isVisibleShapeSelectContainer.value = !currentIsVisible
        } else {
            when (currentShapeMode) {
                ShapeMode.LINE -> {
                    viewModel.drawMode.value = DrawMode.Line
                }
                ShapeMode.CIRCLE -> {
                    viewModel.drawMode.value = DrawMode.ShapeLeftTop(MovableShapeMode.CIRCLE)
                }
                ShapeMode.RECTANGLE -> {
                    viewModel.drawMode.value = DrawMode.ShapeLeftTop(MovableShapeMode.RECTANGLE)
                }
                else -> Unit
            }
        }
    }

    fun onClickUndoSelection() {
        // Ignored while a finger is down, so the stack is not popped in the middle of a drag.
        if (drawContinuing) return

        val rectangle = viewModel.rectangle.value ?: return
        val selectionHistory = selectionHistoryStacker.undo() ?: return

        val selectionMode = (viewModel.drawMode.value as? DrawMode.SelectionContinuous ?: return).selectionMode
        selectionContinuousPixels = selectionHistory.selectionContinuousPixels

        // Undoing back to the empty set that seeded the stack ends the selection altogether.
        if (selectionContinuousPixels.isEmpty()) {
            viewModel.drawMode.value = DrawMode.Selection(selectionMode)
            selectionBorderMaskDisposables.clear()
            viewModel.selectionImage.value = null
        } else {
            setupSelectionBitmap(rectangle, selectionContinuousPixels)
        }
    }

    fun onSelectBackgroundColor(backgroundColor: Int) {
        // Saved at once and pushed as a canvas history entry.
        viewModel.backgroundColor.value = backgroundColor
        updateDrawService.update(drawCompatible.updateBackgroundColor(backgroundColor))

        canvasPushCurrentStateToHistory()
    }

    // Select / resize menu (toolmenu/SelectResizeMenuFragment): a custom canvas size.
    fun applyDrawSize(drawSize: DPDrawSize) = onSelectResizeCanvasSize(Rectangle(drawSize.width, drawSize.height))

    fun onSelectResizeCanvasSize(newCanvasSize: Rectangle) {
        // Canvas only. The mesh, eraser and alpha-lock sets are sized to the canvas, so all are
        // rebuilt for the new size after the history push.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val resizedDrawCompatible = canvasAndLayers.resizeCanvas(newCanvasSize.width, newCanvasSize.height)
        updateDrawService.update(resizedDrawCompatible)

        viewModel.rectangle.value = newCanvasSize
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
        canvasPushCurrentStateToHistory()
        updateMeshLockPoints()
        canvasUpdateAlphaLockPoints()
    }

    fun onClickPost() {
        // A canvas updates its image cache and passes that update on before the upload info is
        // fetched. An animation fetches the upload info directly.
        when (draw.drawType) {
            DrawType.CANVAS -> {
                val canvasDrawCompatible = drawCompatible as CanvasAndLayers
                val updatedDrawCompatible = canvasDrawCompatible.updateImageCache()

                updateDrawService.update(updatedDrawCompatible)
                getUploadWorkInfoService.execute(draw)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ workInfo -> viewInput?.showPostWork(workInfo) }, {
                        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
                    })
                    .addTo(disposables)
            }
            DrawType.ANIMATION -> {
                getUploadWorkInfoService.execute(draw)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ workInfo -> viewInput?.showPostWork(workInfo) }, {
                        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
                    })
                    .addTo(disposables)
            }
            else -> Unit
        }

        analytics.logEvent(LogEvent.DrawSettingsPostClicked())
    }

    fun onClickPaletteColor(color: Int) {
        // Only selects the colour; nothing is saved.
        viewModel.currentColor.value = color
    }

    fun onClickEditColorItem(itemView: View, color: Int) {
        // Both values must be known. Pending work is committed before anything else.
        val currentColor = viewModel.currentColor.value ?: return
        val enabledColor = viewModel.isEnabledColor.value ?: return

        decide()

        // When colour use is disabled for the current tool, picking a colour returns to the pen.
        if (!enabledColor) {
            viewModel.drawMode.value = DrawMode.Pen(
                settingService.penMode
            )
        }

        // Tapping the current colour again opens the palette menu, but only while the palette
        // editor is shown. Any other colour simply becomes current.
        if (color == currentColor) {
            if (viewModel.isVisibleEditPaletteView.value == true) {
                viewInput?.showPaletteMenu(itemView)
            }
        } else {
            viewModel.currentColor.value = color
        }
    }

    fun pushButtonDown(currentPoint: Point) {
        // Both are set before the early returns below, so pushButtonUp and later drags still see
        // the press even if a value was missing.
        drawContinuing = true
        downStartPoint = Point(currentPoint.x, currentPoint.y)

        val drawMode = viewModel.drawMode.value ?: return
        val currentColor = viewModel.currentColor.value ?: return
        val rectangle = viewModel.rectangle.value ?: return
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        // Every mode starts from a deep copy of the committed layer, so the press only previews
        // until pushButtonUp commits.
        val copiedColorMap = viewModel.layerColorMaps.value
            ?.getOrNull(activeLayerIndex)
            ?.colorMap
            ?.deepCopy()
            ?: return

        when (drawMode) {
            is DrawMode.Pen, is DrawMode.Eraser -> {
                val enabledPixelPerfect = viewModel.isEnabledPixelPerfect.value ?: false
                // With pixel perfect on, the stroke's point list restarts at this press.
                // pointerUpdated appends to it and rethins the whole list on each move.
                if (enabledPixelPerfect) {
                    drawContinuityPoints = listOf(Point(currentPoint.x, currentPoint.y))
                }
                val penSize = if (drawMode.isEraser) {
                    // Missing sizes fall back to 1, a single pixel.
                    viewModel.eraserSize.value ?: 1
                } else {
                    viewModel.penSize.value ?: 1
                }
                val colorInt = if (drawMode.isEraser) {
                    Color.TRANSPARENT
                } else {
                    currentColor
                }
                // The press stamps the nib, the mesh or eraser pattern narrows it, then alpha lock
                // narrows it again. The drag path applies the same order.
                val drawPoints = getDrawPoints(setOf(Point(currentPoint.x, currentPoint.y)), penSize)
                val meshLockDrawPoints = filterByMeshLockPoints(drawPoints)
                val alphaLockDrawPoints = canvasFilterByAlphaLockPoints(meshLockDrawPoints)

                for (point in alphaLockDrawPoints) {
                    copiedColorMap.setColor(point.x, point.y, colorInt)
                }
                viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, copiedColorMap)
            }
            is DrawMode.Line -> {
                // A line's first press marks only the start pixel, and only where alpha lock
                // allows.
                val alphaLockDrawPoints = canvasFilterByAlphaLockPoints(setOf(currentPoint))
                for (point in alphaLockDrawPoints) {
                    copiedColorMap.setColor(point.x, point.y, currentColor)
                }
                viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, copiedColorMap)
            }
            is DrawMode.Selection -> {
                // A press in Selection starts a new selection: the history is emptied and seeded
                // with the empty set, the move offset is reset and paste is disabled.
                selectionHistoryStacker.removeAll()
                selectionHistoryStacker.push(
                    SelectionHistory.create(emptySet())
                )
                moveOffsetPoint = Point()
                viewModel.isEnabledPaste.value = false
                downSelectionContinuousPixels = emptySet()
                // Rectangle and lasso begin with the pressed pixel, the magic wand with its whole
                // same-colour region. Transparent pixels are never part of a selection.
                val pixelPoints = when (drawMode.selectionMode) {
                    SelectionMode.RECT, SelectionMode.LASSO -> {
                        setOf(
                            PointPixel(copiedColorMap.getColor(currentPoint.x, currentPoint.y), currentPoint.x, currentPoint.y)
                        )
                    }
                    SelectionMode.MAGIC -> {
                        createMagicWandSelectionPointPixels(currentPoint)
                    }
                }.filter { pixel ->
                    pixel.color != Color.TRANSPARENT
                }.toSet()
                selectionContinuousPixels = pixelPoints

                // When the press hits only transparent pixels, the mode stays Selection and no
                // mask is shown.
                if (selectionContinuousPixels.isNotEmpty()) {
                    setupSelectionBitmap(rectangle, selectionContinuousPixels)
                    viewModel.drawMode.value = DrawMode.SelectionContinuous(drawMode.selectionMode)
                }
            }
            is DrawMode.SelectionContinuous -> {
                // In a live selection a press extends it. The current set is saved for cancelling
                // and for the size comparison on release, then the new pixels are added.
                val backupSelectionContinuousPixels = selectionContinuousPixels.map {
                    PointPixel(it.color, it.x, it.y)
                }.toSet()
                downSelectionContinuousPixels = backupSelectionContinuousPixels

                val pixelPoints = when (drawMode.selectionMode) {
                    SelectionMode.RECT, SelectionMode.LASSO -> {
                        setOf(
                            PointPixel(copiedColorMap.getColor(currentPoint.x, currentPoint.y), currentPoint.x, currentPoint.y)
                        )
                    }
                    SelectionMode.MAGIC -> {
                        createMagicWandSelectionPointPixels(currentPoint)
                    }
                }.filter { pixel ->
                    pixel.color != Color.TRANSPARENT
                }.toSet()
                selectionContinuousPixels += pixelPoints
                setupSelectionBitmap(rectangle, selectionContinuousPixels)
            }
            is DrawMode.ShapeLeftTop -> {
                // The first corner is previewed as one pixel. The mode then waits for the opposite
                // corner, which the drag moves.
                val shapeModeGetting = viewModel.drawMode.value?.currentMovableShapeMode ?: return
                selectionContinuousPixels = setOf(
                    PointPixel(color = currentColor, x = currentPoint.x, y = currentPoint.y)
                )
                setupSelectionBitmap(rectangle, selectionContinuousPixels)
                viewModel.drawMode.value = DrawMode.ShapeRightBottom(shapeModeGetting)
            }
            else -> Unit
        }

    }

    /* pointer event */

    fun pointerUpdated(updatePoint: UpdatePoint) {
        // Handles drags between press and release. Pen and eraser join the previous and new points
        // with a line, so fast drags leave no gaps; the other modes rebuild their preview from the
        // press point.
        val drawMode = viewModel.drawMode.value ?: return

        when (drawMode) {
            is DrawMode.Pen, is DrawMode.Eraser -> {
                if (!drawContinuing) {
                    return
                }

                val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
                val color = if (drawMode.isEraser) {
                    Color.TRANSPARENT
                } else {
                    viewModel.currentColor.value ?: return
                }
                // The start point was drawn by the previous move or by the press, so it is left
                // out.
                val currentPoints = getLinePoints(updatePoint.prePoint, updatePoint.newPoint, false)
                val penSize =
                    (if (drawMode.isEraser) viewModel.eraserSize else viewModel.penSize).value
                        ?: 1

                if (viewModel.isEnabledPixelPerfect.value == true) {
                    // Starts again from the committed layer each time. Rethinning the whole stroke
                    // can drop a corner drawn earlier, and only a fresh redraw removes it.
                    val activeColorMap =
                        viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                            ?: return

                    // Appends this move's points to the whole stroke.
                    drawContinuityPoints += currentPoints
                    val drawPoints = getDrawPoints(
                        getPixelPerfectPoints(drawContinuityPoints),
                        penSize
                    ).let {
                        filterByMeshLockPoints(it)
                    }.let {
                        canvasFilterByAlphaLockPoints(it)
                    }

                    activeColorMap.let {
                        val colorMap = activeColorMap.deepCopy()
                        drawPoints.forEach { point ->
                            colorMap.setColor(point.x, point.y, color)
                        }
                        viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, colorMap)
                    }
                } else {
                    // Without pixel perfect, the new segment is added onto the existing preview.
                    // Nothing happens if the press left no preview.
                    val activeColorMap = viewModel.activeColorMap.value ?: return

                    val drawPoints = getDrawPoints(
                        currentPoints.toSet(),
                        penSize
                    ).let {
                        filterByMeshLockPoints(it)
                    }.let {
                        canvasFilterByAlphaLockPoints(it)
                    }

                    activeColorMap.let {
                        val colorMap = activeColorMap.colorMap.deepCopy()
                        drawPoints.forEach { point ->
                            colorMap.setColor(
                                point.x,
                                point.y,
                                color
                            )
                        }
                        viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, colorMap)
                    }
                }
            }

            is DrawMode.Line -> {
                if (!drawContinuing) {
                    return
                }

                val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
                // A line is redrawn on a fresh copy from the press point to the pointer on every
                // move, so the previous preview line disappears. It is one pixel wide whatever the
                // pen size.
                val activeColorMap =
                    viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                        ?: return
                val color = viewModel.currentColor.value ?: return

                val points = getLinePoints(downStartPoint, updatePoint.newPoint).toSet()
                val drawPoints = canvasFilterByAlphaLockPoints(points)
                activeColorMap.let {
                    activeColorMap.deepCopy().let { copyColorMap ->
                        drawPoints.forEach { drawColorMap ->
                            copyColorMap.setColor(drawColorMap.x, drawColorMap.y, color)
                        }
                        viewModel.activeColorMap.value = ActiveColorMap(activeLayerIndex, copyColorMap)
                    }
                }
            }

            is DrawMode.Selection, is DrawMode.SelectionContinuous -> {
                if (!drawContinuing) {
                    return
                }

                // Selection drags need a press in progress and the committed layer to read colours
                // from.
                val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
                val activeColorMap =
                    viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                        ?: return
                val rectangle = viewModel.rectangle.value ?: return

                val selectionMode = drawMode as HasSelectionMode

                when (selectionMode.selectionMode) {
                    // The rectangle is normalised from the press and the pointer. Press (5,2) and
                    // pointer (3,4) give corners (3,2) and (5,4), a 3×3 block whose opaque pixels
                    // are unioned with the set saved at the press.
                    SelectionMode.RECT -> {
                        val point1 = Point(
                            min(downStartPoint.x, updatePoint.newPoint.x),
                            min(downStartPoint.y, updatePoint.newPoint.y)
                        )
                        val point2 = Point(
                            max(downStartPoint.x, updatePoint.newPoint.x),
                            max(downStartPoint.y, updatePoint.newPoint.y)
                        )
                        val rectWidth = point2.x - point1.x + 1
                        val rectHeight = point2.y - point1.y + 1
                        val pointPixels = mutableSetOf<PointPixel>()
                        repeat(rectWidth) { planeX ->
                            repeat(rectHeight) { planeY ->
                                val color = activeColorMap.getColor(
                                    point1.x + planeX,
                                    point1.y + planeY
                                )
                                if (color != Color.TRANSPARENT) {
                                    pointPixels.add(
                                        PointPixel(
                                            color,
                                            point1.x + planeX,
                                            point1.y + planeY
                                        )
                                    )
                                }
                            }
                        }
                        downSelectionContinuousPixels.union(pointPixels)
                    }

                    // The lasso path grows by the pointer's point on each move, and its pixels
                    // join the saved set in the same way.
                    SelectionMode.LASSO -> downSelectionContinuousPixels.union(lassoSelectionPixels(activeColorMap, updatePoint.newPoint))

                    SelectionMode.MAGIC -> {
                        // The wand keeps adding to the current set every region the pointer passes
                        // over.
                        val colorPixels = selectionContinuousPixels.union(
                            createMagicWandSelectionPointPixels(updatePoint.newPoint)
                                .filter { it.color != Color.TRANSPARENT }
                        )

                        colorPixels
                    }
                }.apply {
                    // The mask is redrawn and the selection made live only when the count changed.
                    if (this.size != selectionContinuousPixels.size) {
                        selectionContinuousPixels = this
                        setupSelectionBitmap(rectangle, this)

                        viewModel.drawMode.value =
                            DrawMode.SelectionContinuous(selectionMode.selectionMode)
                    }
                }
            }

            is DrawMode.ShapeRightBottom -> {
                if (!drawContinuing) {
                    return
                }

                // Shape drags redraw the outline from the press corner to the pointer on every
                // move.
                val movableShapeMode =
                    viewModel.drawMode.value?.currentMovableShapeMode ?: return
                val rectangle = viewModel.rectangle.value ?: return
                val drawColor = viewModel.currentColor.value ?: return

                // With the shape menu's fixed ratio on, the dragged corner is pulled in to the shorter side.
                val newPoint = fixedRatioShapePoint(updatePoint.newPoint)
                val shapeLeftTopPoint = Point(
                    min(newPoint.x, downStartPoint.x),
                    min(newPoint.y, downStartPoint.y)
                )

                // Width and height count both end cells: press (2,2) and pointer (5,4) give a 4×3
                // outline placed at (2,2).
                val pointPixels = when (movableShapeMode) {
                    MovableShapeMode.RECTANGLE -> {
                        val rectangleWidthPixels =
                            abs(newPoint.x - downStartPoint.x) + 1
                        val rectangleHeightPixels =
                            abs(newPoint.y - downStartPoint.y) + 1

                        fillShapePoints(createRectanglePoints(
                            rectangleWidthPixels,
                            rectangleHeightPixels
                        )).map {
                            PointPixel(
                                drawColor,
                                shapeLeftTopPoint.x + it.x,
                                shapeLeftTopPoint.y + it.y
                            )
                        }.toSet()
                    }

                    MovableShapeMode.CIRCLE -> {
                        val rectangleWidthPixels =
                            abs(newPoint.x - downStartPoint.x) + 1
                        val rectangleHeightPixels =
                            abs(newPoint.y - downStartPoint.y) + 1

                        fillShapePoints(createCirclePoints(
                            rectangleWidthPixels,
                            rectangleHeightPixels
                        )).map {
                            PointPixel(
                                drawColor,
                                shapeLeftTopPoint.x + it.x,
                                shapeLeftTopPoint.y + it.y
                            )
                        }.toSet()
                    }
                }

                // The outline, in the drawing colour, is kept as the selection, so the release can
                // turn it into a floating shape.
                selectionContinuousPixels = pointPixels
                setupSelectionBitmap(rectangle, pointPixels)
            }
            else -> {
            }
        }
    }

    fun pointerMoved(updatePoint: MovementPoint) {
        // Every moving mode accumulates the drag in cells and redraws the floating image at the
        // new offset. The layers change only when the move is committed.
        when (val drawMode = viewModel.drawMode.value ?: return) {
            is DrawMode.SelectionMoving -> {
                moveOffsetPoint =
                    moveOffsetPoint.let {
                        Point(
                            it.x + updatePoint.diffX,
                            it.y + updatePoint.diffY
                        )
                    }
                setupSelectionMoving()
            }
            is DrawMode.CanvasMoving -> {
                moveOffsetPoint =
                    moveOffsetPoint.let {
                        Point(
                            it.x + updatePoint.diffX,
                            it.y + updatePoint.diffY
                        )
                    }
                setupSelectionMoving()
            }
            is DrawMode.ShapeMoving -> {
                moveOffsetPoint =
                    moveOffsetPoint.let {
                        Point(
                            it.x + updatePoint.diffX,
                            it.y + updatePoint.diffY
                        )
                    }
                setupSelectionMoving()
            }
            else -> {
                // no-op
            }
        }
    }

    fun pushButtonUp(currentPoint: Point) {
        // Only the first release after a press acts.
        if (!drawContinuing) {
            return
        }
        drawContinuing = false

        val drawMode = viewModel.drawMode.value ?: return
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val layerColorMaps = viewModel.layerColorMaps.value ?: return

        when (drawMode) {
            is DrawMode.Pen, is DrawMode.Eraser, is DrawMode.Line -> {
                // Pen, eraser and line commit the preview in this order: animation undo first,
                // then the model write, a reread of the maps, clearing the preview, canvas history
                // and a time-lapse record.
                animationPushCurrentColorMapToHistory()
                val activeColorMap = viewModel.activeColorMap.value ?: return
                updateDrawService.update(drawCompatible.updateActiveColorMap(activeColorMap.colorMap.deepCopy()))
                animationUpdateCurrentCellImage()
                viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
                viewModel.activeColorMap.value = null
                canvasPushCurrentStateToHistory()
                canvasIncrementHistoryCountAndAddTimeLapse()
            }
            is DrawMode.Dropper -> {
                // When there is a colour under the point, the tool returns to the pen with that
                // colour selected and the palette scrolls to it. Without a colour the dropper
                // stays active.
                val color = drawCompatible.useDropper(currentPoint)
                if (color != null) {
                    viewModel.drawMode.value = DrawMode.Pen(settingService.penMode)
                    viewModel.currentColor.value = color
                    viewModel.colorPalette.value
                        ?.getColorPosition(color)
                        ?.let {
                            viewInput?.scrollPaletteViewToTargetColor(it)
                        }
                }
            }
            is DrawMode.Bucket -> {
                // With the gradient fill type chosen, the fill runs from the press point to the
                // release point instead of the plain bucket.
                if (editorViewModel?.bucketMode?.value == app.canvas.FillType.GRADIENT) return fillGradient(downStartPoint, currentPoint)
                animationPushCurrentColorMapToHistory()
                val currentColor = viewModel.currentColor.value ?: return
                // Fills from the release point on the committed layer. Filling a region with its
                // own colour yields an empty set, and alpha lock can empty it too; in either case
                // nothing is written.
                val colorMap = createFilledColorMap(
                    colorMap = layerColorMaps[activeLayerIndex].colorMap,
                    fillIndex = currentColor,
                    startPoint = currentPoint
                )
                val filteredColorMap = canvasFilterByAlphaLockPoints(colorMap)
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
                // A selection drag that added nothing is not recorded.
                if (downSelectionContinuousPixels.size != selectionContinuousPixels.size) {
                    selectionHistoryStacker.push(SelectionHistory.create(selectionContinuousPixels))
                }
            }
            is DrawMode.SelectionMoving,
            is DrawMode.ShapeMoving -> {
                // With pen mode on, a release leaves the move floating for decide() to commit
                // later. Otherwise each release commits it.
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
                // The finished outline becomes a floating shape at offset 0 over an untouched
                // layer copy. The next release or decide() commits it.
                val colorMap = viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy() ?: return
                val rectangle = viewModel.rectangle.value ?: return
                moveOffsetPoint = Point()
                moveStartSelectionColorMapImage = createSelectionPointPixelsBitmap(
                    rectangle = rectangle,
                    points = selectionContinuousPixels
                )
                moveStartSelectionBorderImage = createSelectionBorderBitmap(
                    rectangle = rectangle,
                    points = selectionContinuousPixels
                )
                setupSelectionMoving()
                viewModel.activeColorMap.value = ActiveColorMap(
                    layerIndex = activeLayerIndex,
                    colorMap = colorMap
                )
                viewModel.drawMode.value = DrawMode.ShapeMoving(drawMode.movableShapeMode)
            }
            else -> {
            }
        }
    }

    fun onAdDismissedFullScreenContent() {
        // Delivers an export result held back while the ad was on screen. If the export was still
        // running (Setup), nothing is shown, and clearing the field lets the finished export show
        // its own result.
        val exportType = exportInfoForAd ?: return
        when (exportType) {
            is ExportType.Save -> {
                viewInput?.showMessage(applicationContext.getString(R.string.save_success))
            }
            is ExportType.Share -> {
                viewInput?.share(exportType.exportMimeType, exportType.fileUri, exportType.shareText)
            }
            else -> {
            }
        }
        exportInfoForAd = null
    }

    fun onAdShowedFullScreenContent() {
        // A shown ad cannot be reused, so the next onResume loads another.
        interstitialAd = null
    }

    fun showSaveImage() {
        // Offers each configured scale with its output size: a 32×32 canvas at scale 4 is listed
        // as "128 x 128".
        val rectangle = viewModel.rectangle.value ?: return
        val scales = applicationContext.resources.getIntArray(R.array.save_scales)
        viewInput?.showSaveScaleDialog(
            titles = (scales.indices).map<Int, CharSequence> {
                val scale = scales[it]
                "${rectangle.width * scale} x ${rectangle.height * scale}"
            }.toTypedArray(),
            scales = scales
        )
    }

    fun showShareImage() {
        val rectangle = viewModel.rectangle.value ?: return
        // Same list as showSaveImage, used for sharing.
        val scales = applicationContext.resources.getIntArray(R.array.save_scales)
        viewInput?.showShareScaleDialog(
            titles = (scales.indices).map<Int, CharSequence> {
                val scale = scales[it]
                "${rectangle.width * scale} x ${rectangle.height * scale}"
            }.toTypedArray(),
            scales = scales
        )
    }

    fun onSelectSaveImageSize(scale: Int) {
        // With an ad loaded, it is shown first and the export result is held (see
        // exportInfoForAd). Without one, the result shows at once.
        interstitialAd?.let {
            exportInfoForAd = ExportType.Setup
            viewInput?.showInterstitialAds(it)
        }

        when (draw.drawType) {
            DrawType.CANVAS -> exportCanvasImageService.execute(draw.id, scale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    analytics.logEvent(LogEvent.DrawSaved(DrawType.CANVAS, ScreenName.DRAW))

                    // With no ad in front the message shows now; otherwise it waits until the ad
                    // closes.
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
                val animationAndCells = drawCompatible as AnimationAndCells
                viewModel.infoViewState.value = InfoView.Type.LoadingCenter
                // Milliseconds per frame, truncated: 12 frames per second give 83.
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
        // Same ad handling as saving. The share sheet opens with the exported file at once, or
        // after the ad closes.
        interstitialAd?.let {
            exportInfoForAd = ExportType.Setup
            viewInput?.showInterstitialAds(it)
        }
        when (draw.drawType) {
            DrawType.CANVAS -> exportCanvasImageService.execute(draw.id, scale)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ exportedUri ->
                    analytics.logEvent(LogEvent.DrawShared(DrawType.CANVAS, ScreenName.DRAW))

                    if (exportInfoForAd == null) {
                        viewInput?.share(ExportMimeType.PNG, exportedUri, drawCompatible.getShareText())
                    } else {
                        exportInfoForAd = ExportType.Share(ExportMimeType.PNG, exportedUri, drawCompatible.getShareText())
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
                            viewInput?.share(ExportMimeType.GIF, exportedUri, drawCompatible.getShareText())
                        } else {
                            exportInfoForAd = ExportType.Share(ExportMimeType.GIF, exportedUri, drawCompatible.getShareText())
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

    private fun handleShareImageSizeError(e: Throwable) {
        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
    }

    private fun handleShareImageSizeSuccess(uri: Uri) {
        analytics.logEvent(LogEvent.DrawShared(DrawType.ANIMATION, ScreenName.DRAW))
        viewModel.infoViewState.value = InfoView.Type.None
        if (exportInfoForAd == null) {
            viewInput?.share(ExportMimeType.GIF, uri, drawCompatible.getShareText())
        } else {
            exportInfoForAd = ExportType.Share(ExportMimeType.GIF, uri, drawCompatible.getShareText())
        }
    }

    private fun handleShareImageSizeLogError(e: Throwable) {
        logger.e("DrawPresenter", e)
        viewModel.infoViewState.value = InfoView.Type.None
        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
    }

    fun onPanBegin() {
        // タッチした直後に draw まで実行するけど、pan前にタッチしていた場合はpan前の状態に戻したいのでキャンセルする
        if (viewModel.isEnabledPenMode.value ?: return && drawContinuing) {
            cancelDrawing()
        }
    }

    fun onScaleBegin() {
        // タッチした直後に draw まで実行するけど、scale前にタッチしていた場合はscale前の状態に戻したいのでキャンセルする
        if (viewModel.isEnabledPenMode.value ?: return && drawContinuing) {
            cancelDrawing()
        }
    }

    private fun cancelDrawing() {
        // Undoes the preview of an interrupted press. Pen, eraser and line drop the preview; a
        // live selection returns to the set saved at the press; an unfinished shape goes back to
        // waiting for its first corner.
        val wrapper = viewModel.rectangle.value ?: return
        val drawMode = viewModel.drawMode.value ?: return
        drawContinuing = false
        when (drawMode) {
            is DrawMode.Pen,
            is DrawMode.Eraser,
            is DrawMode.Line -> {
                viewModel.activeColorMap.value = null
            }
            is DrawMode.SelectionContinuous -> {
                selectionContinuousPixels = downSelectionContinuousPixels
                setupSelectionBitmap(wrapper, selectionContinuousPixels)
            }
            is DrawMode.ShapeRightBottom -> {
                selectionBorderMaskDisposables.clear()
                viewModel.activeColorMap.value = null
                viewModel.selectionImage.value = null
                viewModel.drawMode.value = DrawMode.ShapeLeftTop(drawMode.movableShapeMode)
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    private fun startMove() {
        // Lifts a live selection. Its pixels are cleared on a layer copy that becomes the preview,
        // so they show only in the floating image until committed. Any other mode returns
        // unchanged.
        val i = viewModel.activeLayerIndex.value ?: return
        val copiedColorMap = viewModel.layerColorMaps.value?.getOrNull(i)?.colorMap?.deepCopy() ?: return
        val rectangle = viewModel.rectangle.value ?: return
        val drawMode = viewModel.drawMode.value
        val movableDrawMode = when (drawMode) {
            is DrawMode.SelectionContinuous -> {
                DrawMode.SelectionMoving(drawMode.selectionMode)
            }
            else -> return
        }

        moveOffsetPoint = Point()
        moveStartSelectionColorMapImage = createSelectionPointPixelsBitmap(rectangle, selectionContinuousPixels)
        moveStartSelectionBorderImage = createSelectionBorderBitmap(rectangle, selectionContinuousPixels)
        setupSelectionMoving()
        viewModel.drawMode.value = movableDrawMode

        // 選択範囲内のピクセルを消す
        selectionContinuousPixels.forEach {
            copiedColorMap.setColor(it.x, it.y, Color.TRANSPARENT)
        }
        viewModel.activeColorMap.value = ActiveColorMap(i, copiedColorMap)
    }

    private fun decideSelectionMove() {
        // Commits a floating selection or shape onto the preview layer at the move offset.
        val i = viewModel.activeLayerIndex.value ?: return
        val isAlphaLock = viewModel.layerColorMaps.value?.getOrNull(i)?.isAlphaLock ?: return
        val copiedColorMap = viewModel.activeColorMap.value?.colorMap?.deepCopy() ?: return
        val drawMode = viewModel.drawMode.value ?: return
        // 動かす前の ColorMap を履歴登録
        animationPushCurrentColorMapToHistory()

        // 移動先の位置に書き込む
        selectionContinuousPixels.forEach {
            val x = it.x + moveOffsetPoint.x
            val y = it.y + moveOffsetPoint.y
            // Cells moved off the canvas are dropped: a pixel at x 30 moved by 4 on a 32-wide
            // canvas is lost. Only a floating shape respects alpha lock; a moved selection is
            // written anywhere on the canvas.
            if (x in 0 until copiedColorMap.width
                && y in 0 until copiedColorMap.height
                && (drawMode !is DrawMode.ShapeMoving || isAlphaLock.not() || alphaLockPoints.contains(Point(x, y)))
            ) {
                copiedColorMap.setColor(x, y, it.color)
            }
        }

        updateDrawService.update(drawCompatible.updateActiveColorMap(copiedColorMap))
        animationUpdateCurrentCellImage()
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()

        // active を null にしてレイヤー再描画
        selectionBorderMaskDisposables.clear()
        viewModel.activeColorMap.value = null
        viewModel.selectionImage.value = null

        canvasPushCurrentStateToHistory()
        canvasUpdateAlphaLockPoints()
        // 選択範囲を解除（選択状態に戻す）
        when (drawMode) {
            is DrawMode.SelectionMoving -> {
                // A selection ends in plain Selection mode; a shape goes back to waiting for its
                // first corner.
                viewModel.drawMode.value = DrawMode.Selection(drawMode.selectionMode)
            }
            is DrawMode.ShapeMoving -> {
                viewModel.drawMode.value = DrawMode.ShapeLeftTop(drawMode.movableShapeMode)
            }
            else -> {
                // DO NOTHING
            }
        }
    }

    private fun decideCanvasMove() {
        // Commits a whole-canvas move for all layers in the model, then returns to the tool used
        // before the move.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val drawMode = viewModel.drawMode.value
        val moveAfterDrawMode = when (drawMode) {
            is DrawMode.CanvasMoving -> {
                drawMode.drawMode
            }
            else -> return
        }
        updateDrawService.update(canvasAndLayers.moveCanvas(moveOffsetPoint))
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()

        // active を null にしてレイヤー再描画
        selectionBorderMaskDisposables.clear()
        viewModel.activeColorMap.value = null
        viewModel.selectionImage.value = null
        viewModel.drawMode.value = moveAfterDrawMode

        canvasPushCurrentStateToHistory()
        canvasUpdateAlphaLockPoints()
    }

    private fun canvasSaveData(
        rectangle: Rectangle,
        colorMaps: List<ColorMap>,
        colorPalette: ColorPalette,
        backgroundColor: Int
    ) {
        // Writes the rectangle with the maps, the palette and the background as three separate
        // updates.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(canvasAndLayers.updateColorMaps(rectangle, colorMaps))
        updateDrawService.update(canvasAndLayers.updateColorPalette(colorPalette))
        updateDrawService.update(canvasAndLayers.updateBackgroundColor(backgroundColor))
    }

    private fun canvasIncrementHistoryCountAndAddTimeLapse() {
        // Canvas only. Once the record is stored, the screen's result is set to OK.
        if (draw.drawType != DrawType.CANVAS) return

        // タイムラプスを追加
        insertTimeLapseRecordService.execute(draw.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewInput?.setResultOk()
            }
            .addTo(disposables)
    }

    /**
     * 始点から終点までの直線上のピクセルリストを取得する
     */
    private fun getLinePoints(moveToPoint: Point, lineToPoint: Point, includeFromPoint: Boolean = true): List<Point> {
        // Bresenham's line: each step advances x, y or both according to the running error. From
        // (0,0) to (3,1) the error starts at 2, giving (1,0), (2,1) and (3,1) after the start
        // point.
        var x0 = moveToPoint.x
        var y0 = moveToPoint.y
        val linePoints = mutableListOf<Point>()

        if (includeFromPoint) {
            linePoints.add(Point(x0, y0))
        }

        // 始点と終点が同じなら以降の処理を実行する必要はない (移動しない場合もこの条件は成立する)
        if (moveToPoint.x == lineToPoint.x && moveToPoint.y == lineToPoint.y) {
            return linePoints
        }

        // ベクトルの絶対値ではなく差分を取得する
        val dx = lineToPoint.x - moveToPoint.x
        val dy = lineToPoint.y - moveToPoint.y
        val ax = abs(dx)
        val ay = abs(dy)
        val sx = if (moveToPoint.x < lineToPoint.x) 1 else -1 // x を増やすのか減らすのかの計算
        val sy = if (moveToPoint.y < lineToPoint.y) 1 else -1 // y を増やすのか減らすのかの計算
        var error: Int = ax - ay // 移動の幅。移動に伴い誤差も変化する。

        while (x0 != lineToPoint.x || y0 != lineToPoint.y) {
            val error2 = error * 2 // error を2倍にして判定のし易さ (0.5をかけない) を優先する
            if (error2 > -ay) {
                error -= ay // error を縦の移動分だけ減らす (横の移動が起こったら変化させるべき error も変化する)
                x0 += sx
            }

            if (error2 < ax) {
                error += ax // error を横の移動分だけ増加させる (縦の移動が起こったら変化させるべき error も変化する)
                y0 += sy
            }

            // 終点になるまで点を取り続ける
            linePoints.add(Point(x0, y0))
        }

        return linePoints
    }

    /**
     * Drops L-shaped corner points so diagonal strokes stay one pixel thin. In (0,0), (1,0), (1,1)
     * the middle point touches each neighbour along an axis while the neighbours differ in both x
     * and y, so only (0,0) and (1,1) remain.
     */
    private fun getPixelPerfectPoints(points: List<Point>): Set<Point> {
        if (points.isEmpty()) {
            return emptySet()
        }

        val references = linkedSetOf<Point>()
        references.add(Point(points[0].x, points[0].y))

        var i = 0
        while (i < points.count()) {
            // After a skip, the next point is added without being tested as a corner itself.
            if (i > 0 && i + 1 < points.count() && (points[i - 1].x == points[i].x || points[i - 1].y == points[i].y) && (points[i + 1].x == points[i].x || points[i + 1].y == points[i].y) && points[i - 1].x != points[i + 1].x && points[i - 1].y != points[i + 1].y) {
                // i 番目の点を無視する (ピクセルパーフェクト処理)
                i++
            }
            references.add(Point(points[i].x, points[i].y))
            i++
        }

        return references
    }

    // 塗りつぶし
    private fun createFilledColorMap(colorMap: ColorMap, fillIndex: Int, startPoint: Point): Set<Point> {

        // Stack flood fill on a copy. Each matching neighbour is recoloured as it is queued, so no
        // cell enters twice, and the returned set is the start colour's whole connected region.
        // Recolouring works as a visited mark only because the fill colour differs from the start
        // colour, which the early return ensures.
        val clickIndex = colorMap.getColor(startPoint.x, startPoint.y)

        if (clickIndex == fillIndex) {
            return emptySet()
        }

        val doubleFillXList: MutableSet<Point> = mutableSetOf()

        val startIndex = colorMap.getColor(startPoint.x, startPoint.y)
        // The fill menu's diagonal switch, read once per fill.
        val diagonal = editorViewModel?.isBucketDiagonal?.value == true
        val localColorMap = colorMap.deepCopy()


        val stack: Stack<Point> = Stack()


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

            // 斜め: with the fill menu's diagonal switch on, the fill also spreads to the 4 corner cells.
            if (diagonal) {
                for (d in listOf(Point(p.x - 1, p.y - 1), Point(p.x + 1, p.y - 1), Point(p.x - 1, p.y + 1), Point(p.x + 1, p.y + 1))) {
                    if (d.x in 0 until localColorMap.width && d.y in 0 until localColorMap.height && localColorMap.getColor(d.x, d.y) == startIndex) {
                        localColorMap.setColor(d.x, d.y, fillIndex)
                        stack.add(d)
                        doubleFillXList.add(d)
                    }
                }
            }
        }

        return doubleFillXList
    }

    private fun createMagicWandSelectionPointPixels(targetPoint: Point): Set<PointPixel> {

        val selectedLayerIndex = viewModel.activeLayerIndex.value ?: return HashSet()

        val colorMapForFill = viewModel.layerColorMaps.value?.getOrNull(selectedLayerIndex)?.colorMap?.deepCopy() ?: return HashSet()
        val rectangle = viewModel.rectangle.value ?: return HashSet()

        val fillArea: MutableSet<PointPixel> = HashSet()
        val clickIndex = colorMapForFill.getColor(targetPoint.x, targetPoint.y)

        if (clickIndex == 0) {
            return HashSet()
        }

        val stack: MutableList<Point> = ArrayList()
        stack.add(Point(targetPoint.x, targetPoint.y))
        fillArea.add(PointPixel(
                color = colorMapForFill.getColor(targetPoint.x, targetPoint.y),
                x = targetPoint.x,
                y = targetPoint.y))

        while (stack.size > 0) {
            val point = stack.removeAt(stack.size - 1)

            if (point.y - 1 >= 0 && clickIndex == colorMapForFill.getColor(point.x, point.y - 1)) { //UP
                stack.add(Point(point.x, point.y - 1))
                fillArea.add(PointPixel(
                        color = colorMapForFill.getColor(point.x, point.y - 1),
                        x = point.x,
                        y = point.y - 1))
                colorMapForFill.setColor(point.x, point.y - 1, 0)
            }

            if (point.y + 1 < rectangle.height && clickIndex == colorMapForFill.getColor(point.x, point.y + 1)) { //DOWN
                stack.add(Point(point.x, point.y + 1))
                fillArea.add(PointPixel(
                        color = colorMapForFill.getColor(point.x, point.y + 1),
                        x = point.x,
                        y = point.y + 1))
                colorMapForFill.setColor(point.x, point.y + 1, 0)
            }

            if (point.x - 1 >= 0 && clickIndex == colorMapForFill.getColor(point.x - 1, point.y)) { //LEFT
                stack.add(Point(point.x - 1, point.y))
                fillArea.add(PointPixel(
                        color = colorMapForFill.getColor(point.x - 1, point.y),
                        x = point.x - 1,
                        y = point.y))
                colorMapForFill.setColor(point.x - 1, point.y, 0)
            }

            if (point.x + 1 < rectangle.width && clickIndex == colorMapForFill.getColor(point.x + 1, point.y)) { //RIGHT
                stack.add(Point(point.x + 1, point.y))
                fillArea.add(PointPixel(
                        color = colorMapForFill.getColor(point.x + 1, point.y),
                        x = point.x + 1,
                        y = point.y))
                colorMapForFill.setColor(point.x + 1, point.y, 0)
            }
        }
        return fillArea
    }

    /** Shape menu's fixed ratio: the dragged corner moves in along the longer side, so width = height. */
    private fun fixedRatioShapePoint(point: Point): Point {
        // side is the shorter drag. Press (2,2) and pointer (7,4) give side 2 and corner (4,4);
        // signum keeps the drag's direction.
        if (editorViewModel?.isShapeFixedRatio?.value != true) return point
        val side = min(abs(point.x - downStartPoint.x), abs(point.y - downStartPoint.y))
        return Point(downStartPoint.x + side * Integer.signum(point.x - downStartPoint.x), downStartPoint.y + side * Integer.signum(point.y - downStartPoint.y))
    }

    /** Shape menu's fill: every row of the outline is filled from its leftmost to its rightmost pixel. */
    private fun fillShapePoints(points: Set<Point>): Set<Point> {
        // A circle row with outline cells at x 1 and 4 becomes 1, 2, 3, 4. Rows with a single cell
        // stay as they are.
        if (editorViewModel?.isShapeFill?.value != true) return points
        return points.groupBy { it.y }.flatMap { (y, row) -> (row.minOf { it.x }..row.maxOf { it.x }).map { Point(it, y) } }.toSet()
    }

    /**
     * Outline only, relative to (0,0): the top and bottom rows and the left and right columns. A
     * 1×1 shape is the single point (0,0).
     */
    private fun createRectanglePoints(xPixels: Int, yPixels: Int): Set<Point> {

        val doubleFillXList: MutableSet<Point> = mutableSetOf()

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

        // A box of two or fewer cells in either direction always yields the 2×2 block, whatever
        // its other size.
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

        // Three-wide ellipses get one cell in the middle of the top and bottom rows and both side
        // columns between them.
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

        // Four-wide ellipses get two middle cells at the top and bottom, with the sides between.
        // The yPixels branches are the same shapes turned on their side.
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
        // width and height are one less than the cell counts, the distances between the box's
        // edges.
        val height = Math.abs(top - bottom)
        val heightOdd = height and 1

        // error increments and current error value
        var errorX = (1 - width) * 4 * height * height
        // The errors stay in whole numbers by scaling with 4 and 8, so no fractional arithmetic is
        // needed.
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

        // y0 and y1 start at the middle row or rows. With six rows (height 5, odd) they start at
        // rows 3 and 2.
        var y0 = (if (bottom <= top) bottom else top) + (height + 1) / 2
        var y1 = y0 - heightOdd

        val stepY = width * (width * 8)
        val stepX = height * 8 * height

        // Each step plots the four mirrored points of the quadrant, then moves y outward, x
        // inward, or both, until the left and right walkers cross.
        do {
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
            doubleFillXList.add(Point(x0 - 1, y0))
            doubleFillXList.add(Point(x1 + 1, y0))
            y0++
            doubleFillXList.add(Point(x0 - 1, y1))
            doubleFillXList.add(Point(x1 + 1, y1))
            y1--
        }

        return doubleFillXList
    }

    /**
     * Runs the whole colour-edit cycle with the typed colour, recolouring the current palette
     * slot, then syncs the HSV controls and hides the keyboard.
     */
    fun onClickColorCodeDeside(colorCodeText: String) {
        // The text must be six hexadecimal digits; it is passed to Color.parseColor after a "#" is
        // added.
        if (colorCodeText.length != 6 || !colorCodeText.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
            viewInput?.showMessage(applicationContext.getString(R.string.invalid_color_code_format))
            return
        }

        // parseColor gets a six-digit code, so the result is fully opaque.
        startEditColor()
        changeEditColor(Color.parseColor("#${colorCodeText.uppercase()}"))
        finishChangeColor()
        viewModel.currentColor.value?.let {
            viewModel.currentHsv.value = HSV.convert(it)
        }
        viewInput?.hideKeyboard()
    }

    /**
     * A colour picked from a saved palette replaces the current palette colour through the full
     * edit cycle, with history.
     */
    fun onClickDorsaVanColor(color: Int) {
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
        viewModel.currentColor.value?.let {
            viewModel.currentHsv.value = HSV.convert(it)
        }
    }

    /**
     * Same as onClickDorsaVanColor, for preset colours.
     */
    fun onClickPresetColor(color: Int) {
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
        viewModel.currentColor.value?.let {
            viewModel.currentHsv.value = HSV.convert(it)
        }
    }

    fun changeHSV(newHsv: HSV) {
        // Only previews. startEditColor must have run first, and finishChangeColor saves and
        // records the result.
        viewModel.currentHsv.value = newHsv
        changeEditColor(newHsv.color)
    }

    fun startEditColor() {
        // Begins a colour edit of the current palette colour. Nothing starts unless that colour is
        // in the palette.
        val currentColor = viewModel.currentColor.value ?: return
        val backgroundColor = viewModel.backgroundColor.value ?: return
        val editColorIndex = viewModel.colorPalette.value?.colors?.indexOf(currentColor) ?: return
        val colorMaps = viewModel.layerColorMaps.value ?: return
        if (editColorIndex < 0) return

        editStartColor = currentColor

        // A canvas-sized map holding only the cells, in any layer, that have the edited colour;
        // later layers just rewrite the same colour.
        val colorMap = ColorMap.create(
                width = colorMaps.first().colorMap.width,
                height = colorMaps.first().colorMap.height)
        viewModel.layerColorMaps.value?.let {colorMaps ->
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
        enableUpdateBackgroundColor = (currentColor == backgroundColor)
        viewModel.isEditingColor.value = true
        viewModel.isEnabledPaste.value = false
        // editColorIndex marks the edit as open. changeEditColor and finishChangeColor do nothing
        // while it is negative.
        viewModel.editColorIndex.value = editColorIndex
        viewModel.editingColorMap.value = editStartColorMap

    }

    fun changeEditColor(newColor: Int) {
        // Writes the new colour into the edited slot of the current palette's colour array and
        // wraps it in a new palette. It also recolours the preview map and, if the background
        // matched, the background.
        val editColorIndex = viewModel.editColorIndex.value ?: return
        val colorPalette = viewModel.colorPalette.value ?: return
        if (editColorIndex < 0){
            return
        }

        if (enableUpdateBackgroundColor) {
            viewModel.backgroundColor.value = newColor
        }
        viewModel.editingColorMap.value = editStartColorMap?.createColorChangedColorMap(editStartColor, newColor)
        colorPalette.colors[editColorIndex] = newColor
        val newColorPalette: ColorPalette = ColorPalette.create(colorPalette.colors)
        viewModel.colorPalette.value = newColorPalette
        viewModel.currentColor.value = newColor

    }

    fun finishChangeColor() {
        // Closes a colour edit. A colour that now appears twice in the palette is refused: the
        // slot, current colour and background go back to the starting colour and a message shows.
        // For example, [red, blue] with red edited to blue is refused.
        val currentColor = viewModel.currentColor.value ?: return
        val colorPallete = viewModel.colorPalette.value ?: return
        val editColorIndex = viewModel.editColorIndex.value ?: return

        if (editColorIndex < 0) return

        if (colorPallete.colors.filter { it == currentColor }.size >= 2) {
            colorPallete.colors[editColorIndex] = editStartColor
            viewModel.colorPalette.value = ColorPalette.create(colorPallete.colors)
            viewModel.currentColor.value = editStartColor
            if (enableUpdateBackgroundColor) viewModel.backgroundColor.value =
                editStartColor
            viewInput?.showMessage(applicationContext.getString(R.string.not_set_same_color))
        } else {
            // The record turns the new colour back into the old one.
            animationHistoryManager?.pushUndo(
                AnimationHistory.ChangeColor(
                    currentColor,
                    editStartColor
                )
            )
            // The model changes editStartColor to the new colour; the maps are then reread and
            // both histories updated.
            updateDrawService.update(drawCompatible.changeColor(editStartColor, currentColor))
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
            canvasPushCurrentStateToHistory()
            animationResetFrameViewModels()
        }

        // Reset whatever the outcome, so the next edit starts clean.
        editStartColor = 0
        editStartColorMap = null
        enableUpdateBackgroundColor = false
        viewModel.isEditingColor.value = false
        viewModel.editColorIndex.value = -1
        viewModel.editingColorMap.value = null
    }

    fun registerCurrentPalette() {
        // Only a canvas can be registered; an animation gets a not-implemented message.
        if (draw.drawType === DrawType.CANVAS) {
            val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return

            val imageByteArray: ByteArray = canvasAndLayers.createImageByteArray()
            val title: String = canvasAndLayers.retrieveTitle()
            val colors: String = canvasAndLayers.createColorPalette().stringColors()
            // The model encodes the canvas image to bytes, which are decoded here for the
            // palette's thumbnail.
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)

            registerPaletteService.execute(title, colors, bitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        analytics.logEvent(LogEvent.PaletteRegistered(ScreenName.DRAW))
                        // Other palette lists are told through EventBus, and this screen's list
                        // reloads.
                        EventBus.getDefault().post(UpdateMyPalettesEvent)
                        reloadMyPalettes()
                    },
                    { throwable -> onRegisterCurrentPaletteError(throwable) })
                .addTo(disposables)
        } else if (draw.drawType === DrawType.ANIMATION) {
            viewInput?.showMessage(resourceService.getString(R.string.not_implemented))
        }
    }

    fun editColorValueViewCreated() {
        val colorInt = viewModel.currentColor.value ?: return
        // The HSV controls start from the current colour.
        viewModel.currentHsv.value = HSV.convert(colorInt)
    }

    fun decrementHue() {
        // The HSV object is changed in place and set again so observers fire. Each tap is one full
        // colour edit with its own history entry.
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { decrementHue() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun incrementHue() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { incrementHue() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun decrementSaturation() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { decrementSaturation() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun incrementSaturation() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { incrementSaturation() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun decrementBrightness() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { decrementBrightness() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun incrementBrightness() {
        viewModel.currentHsv.value = viewModel.currentHsv.value?.apply { incrementBrightness() }
        val color = viewModel.currentHsv.value?.color ?: return
        startEditColor()
        changeEditColor(color)
        finishChangeColor()
    }

    fun onClickSetting() {
        // Fills the settings sheet with the draw's title, active frame thumbnail and dates, with
        // both detail sections closed.
        viewModel.title.value = drawCompatible.retrieveTitle()
        viewModel.thumbnail.value = drawCompatible.createActiveFrameImage()
        viewModel.createdAt.value = drawCompatible.retrieveCreatedAt()
        viewModel.updatedAt.value = drawCompatible.retrieveUpdatedAt()
        viewModel.isVisibleProSettingDetail.value = false
        viewModel.isVisiblePenSettingDetail.value = false
        viewInput?.showSetting()
        analytics.logEvent(LogEvent.DrawSettingsClicked())
    }

    fun onClickDrawPrevent() {
        viewModel.isVisibleEditPaletteView.value = false
    }

    fun onClickPalette() {
        // Toggles the palette editor, and does nothing until its state is known.
        val isVisibleEditPaletteView = viewModel.isVisibleEditPaletteView.value ?: return
        viewModel.isVisibleEditPaletteView.value = !isVisibleEditPaletteView
    }

    fun onClickCanvasMenu() {
        val isVisibleCanvasMenu = viewModel.isVisibleCanvasMenu.value ?: return
        viewModel.isVisibleCanvasMenu.value = !isVisibleCanvasMenu
    }

    fun onClickEditColorPreset() {
        // Tab 0 is the presets; selecting the tab already shown changes nothing. Tabs 1 and 2
        // below follow the same rule.
        val editColorTabIndex = viewModel.selectedEditColorTabIndex.value ?: return
        if (editColorTabIndex == 0) return
        viewModel.selectedEditColorTabIndex.value = 0
    }

    fun onClickEditColorValue() {
        val editColorTabIndex = viewModel.selectedEditColorTabIndex.value ?: return
        if (editColorTabIndex == 1) return
        viewModel.selectedEditColorTabIndex.value = 1
    }

    fun onClickEditColorDorsaVan() {
        val editColorTabIndex = viewModel.selectedEditColorTabIndex.value ?: return
        if (editColorTabIndex == 2) return
        viewModel.selectedEditColorTabIndex.value = 2
    }

    fun reloadMyPalettes() {
        // Restarts the list: a single loading row shows, the paging key and palettes are cleared,
        // and the first page replaces them. A failure empties the list and shows an error.
        loadingMyPalettes = false
        pagingKeyMyPalettes = PagingKey.empty()
        viewModel.editColorDorsaVanItems.value = listOf(InfoViewModel().apply {
            infoViewType.value = InfoView.Type.Loading
        })
        palettes = emptyList()
        getMyPalettesService.first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (newPalettes, pagingKey, _) ->
                    loadingMyPalettes = false
                    palettes = newPalettes
                    pagingKeyMyPalettes = pagingKey
                    viewModel.editColorDorsaVanItems.value = viewModelMapper.transform(palettes, pagingKeyMyPalettes)
                }, {
                    loadingMyPalettes = false
                    viewModel.editColorDorsaVanItems.value = emptyList()
                    viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
                }).addTo(disposables)
    }

    fun loadNextMyPalettes() {
        // Loads one further page at a time and appends it. A failure only clears the loading flag,
        // so a later call retries.
        if (pagingKeyMyPalettes.existsNextPage && !loadingMyPalettes) {
            loadingMyPalettes = true
            getMyPalettesService.next(pagingKeyMyPalettes)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (newPalettes, pagingKey, _) ->
                        loadingMyPalettes = false
                        palettes = palettes + newPalettes
                        pagingKeyMyPalettes = pagingKey
                        viewModel.editColorDorsaVanItems.value = viewModelMapper.transform(palettes, pagingKeyMyPalettes)
                    }, {
                        loadingMyPalettes = false
                    }).addTo(disposables)
        }
    }

    // Setting
    fun onCheckedChangedPixelPerfectSwitch(isEnabled: Boolean) {
        // Unchanged values return early, so analytics and the user property record only real
        // changes.
        if (viewModel.isEnabledPixelPerfect.value == isEnabled) return
        analytics.logEvent(if (isEnabled) LogEvent.EnabledPixelPerfect() else LogEvent.DisabledPixelPerfect())
        analytics.setUserProperty("is_enabled_pixel_perfect", isEnabled.toString())
        settingService.isEnabledPixelPerfect = isEnabled
        viewModel.isEnabledPixelPerfect.value = isEnabled
    }

    fun onCheckedChangedPenModeSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledPenMode.value == isEnabled) return
        analytics.logEvent(if (isEnabled) LogEvent.EnabledPenMode() else LogEvent.DisabledPenMode())
        analytics.setUserProperty("is_enabled_pen_mode", isEnabled.toString())
        settingService.isEnabledPenMode = isEnabled
        viewModel.isEnabledPenMode.value = isEnabled
    }

    fun onCheckedChangedLayerSettingSwitch(isEnabled: Boolean) {
        // The remaining switches persist and show the value, without analytics.
        if (viewModel.isEnabledLayer.value == isEnabled) return
        settingService.isEnabledLayer = isEnabled
        viewModel.isEnabledLayer.value = isEnabled
    }

    fun onCheckedChangedMagicWandSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledMagicWand.value == isEnabled) return
        settingService.isEnabledMagicWand = isEnabled
        viewModel.isEnabledMagicWand.value = isEnabled
    }

    fun onCheckedChangedPreviewSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledPreview.value == isEnabled) return
        settingService.isEnabledPreview = isEnabled
        viewModel.isEnabledPreview.value = isEnabled
    }

    fun onCheckedChangedBorderSwitch(isEnabled: Boolean) {
        if (viewModel.isEnabledBorder.value == isEnabled) return
        settingService.isEnabledBorder = isEnabled
        viewModel.isEnabledBorder.value = isEnabled
    }

    fun onCheckedChangedTimeLapseSwitch(isEnabled: Boolean) {
        // Canvas only. Turning on while a recording exists (a stored non-zero id) asks whether to
        // replace it; otherwise recording starts. Turning off always asks first, and the answers
        // arrive through the discard and override handlers below.
        if (draw.drawType != DrawType.CANVAS) {
            return
        }
        if (viewModel.isEnabledTimeLapse.value == isEnabled) return
        Log.d(DrawPresenter::class.java.canonicalName, isEnabled.toString())
        if (isEnabled) {
            if (settingService.timeLapseV2RecordedCanvasId != 0) {
                viewInput?.showConfirmOverrideTimeLapse()

            } else {
                analytics.logEvent(LogEvent.EnabledTimeLapse(canvasId = draw.id))
                startTimeLapse()
            }
        } else {
            viewInput?.showConfirmDiscardTimeLapse()
        }
    }

    // Help
    fun onClickHelp() {
        analytics.logEvent(LogEvent.DrawSettingsHelpClicked())
        viewInput?.showDrawHelp()
    }

    // Pen Setting
    fun onClickPenSettingContainer() {
        // Toggles the detail section; the settings sheet opens with it closed.
        viewModel.isVisiblePenSettingDetail.value = viewModel.isVisiblePenSettingDetail.value?.not() ?: return
    }

    fun onClickProSettingContainer() {
        viewModel.isVisibleProSettingDetail.value = viewModel.isVisibleProSettingDetail.value?.not() ?: return
    }

    // Time lapse
    fun onClickExportTimeLapse() {
        // Exports the time lapse as a GIF off the main thread: the current picture first, then the
        // stored records, thinned and enlarged.
        val layers = drawCompatible as? CanvasAndLayers ?: return

        viewModel.infoViewState.value = InfoView.Type.LoadingCenter

        Completable.create { emitter ->
            val canvasId = draw.id
            val imageByteArray = layers.createImageByteArray()
            val canvasWidth = layers.canvas.width
            val canvasHeight = layers.canvas.height
            val now = Calendar.getInstance().time

            val currentRecord = TimeLapseV2Record(
                    canvasId = canvasId,
                    image = imageByteArray,
                    width = canvasWidth,
                    height = canvasHeight,
                    createdAt = now
            )

            // The current picture is frame 0 and shows for a second; the stored records follow at
            // 300 ms each.
            val records = listOf(currentRecord) + timeLapseRecordDao.findAllByCanvasId(draw.id)

            // Keep the first record and thin out the rest to about maxSize frames
            val maxSize = 100
            // 250 records give an offset of 3, keeping index 0 and every third record after it
            // (indices 2, 5, 8 …), 84 frames in all. Up to 99 records give 1, and all are kept.
            val orderOffset = records.size / maxSize + 1

            val reducedRecords = records.filterIndexed { index, _ ->
                index == 0 || orderOffset <= 1 || (index + 1) % orderOffset == 0
            }

            // Integer scale bringing the longer side near 512: a 32×24 canvas gets 16 and a
            // 512×384 GIF; a 100-wide one gets 5.
            val scale = if (layers.canvas.width > layers.canvas.height) {
                512 / layers.canvas.width
            } else {
                512 / layers.canvas.height
            }

            val encoder = AnimatedGifEncoder(
                    drawCompatible.createColorPalette().getGifColorMap(),
                    layers.canvas.width * scale,
                    layers.canvas.height * scale
            )

            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
            val relativePath = Environment.DIRECTORY_PICTURES + "/norlalia"
            val fileName = "norlalia_time_lapse_" + sdf.format(Date())

            var file: File? = null

            try {
                // From API level Q the file goes through MediaStore into Pictures. Earlier
                // versions write a file to external storage and run the media scanner once it is
                // complete.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                    val contentResolver = applicationContext.contentResolver
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                    encoder.start(contentResolver.openOutputStream(uri))
                } else {
                    @Suppress("DEPRECATION")
                    val dir = File(Environment.getExternalStorageDirectory(), relativePath)
                    dir.mkdirs()
                    file = File(dir, "$fileName.gif")
                    encoder.start(FileOutputStream(file))
                }
            } catch (e: Throwable) {
                // If the output cannot be opened, the export fails and the save-failure message
                // shows.
                emitter.onError(e)
                return@create
            }

            encoder.setRepeat(0)
            reducedRecords.forEachIndexed { index, record ->
                var image = record.createImage()!!
                // Enlarged without filtering, so the pixels stay sharp.
                image = Bitmap.createScaledBitmap(image, image.width * scale, image.height * scale, false)
                if (index == 0) {
                    encoder.setDelay(1000)
                } else {
                    encoder.setDelay(300)
                }
                encoder.addFrame(image)
            }

            encoder.finish()

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.toString()), null, null)
            }

            emitter.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.infoViewState.value = InfoView.Type.None
                    viewInput?.showMessage(applicationContext.getString(R.string.save_success))

                }, {
                    viewModel.infoViewState.value = InfoView.Type.None
                    viewInput?.showMessage(applicationContext.getString(R.string.save_failure))
                }).addTo(disposables)
    }

    fun discardTimeLapseSelected() {
        // Canvas only. Clears the recorded id, turns the switch off and deletes every stored
        // record.
        if (draw.drawType != DrawType.CANVAS) {
            return
        }
        analytics.logEvent(LogEvent.DisabledTimeLapse(canvasId = draw.id))
        settingService.timeLapseV2RecordedCanvasId = 0
        viewModel.isEnabledTimeLapse.value = false
        timeLapseRecordDao.deleteAll()
    }

    fun discardTimeLapseCanceled() {
        // The user kept recording, so the switch goes back on.
        viewModel.isEnabledTimeLapse.value = true
    }

    fun overrideTimeLapseSelected() {
        // Old records are deleted before a new recording starts on this canvas.
        if (draw.drawType != DrawType.CANVAS) return
        analytics.logEvent(LogEvent.OverrideTimeLapse(draw.id))
        timeLapseRecordDao.deleteAll()
        startTimeLapse()
    }

    fun overrideTimeLapseCanceled() {
        // Declining to replace leaves the switch off.
        viewModel.isEnabledTimeLapse.value = false
    }

    fun onCursorProgressChanged(progress: Int) {
        // Persisted like the sizes.
        settingService.cursorSpeed = progress
        viewModel.cursorSpeedProgress.value = progress
    }

    fun onClickGuideVisibility() {
        val isVisibleGuide = viewModel.isVisibleGuide.value ?: return
        viewModel.isVisibleGuide.value = !isVisibleGuide
    }

    fun onClickEraser() {
        // A second tap opens the eraser size. The eraser remembers the tool to return to, taking
        // the dropper's own saved tool so the two never nest.
        val drawMode = viewModel.drawMode.value ?: return
        if (drawMode.isEraser) {
            viewModel.isVisibleEraserSizeSetting.value = true
        } else {
            decide()
            viewModel.drawMode.value = DrawMode.Eraser(if (drawMode is DrawMode.Dropper) drawMode.drawMode else drawMode)
        }
    }

    fun onClickDropper() {
        // The dropper likewise stores the eraser's saved tool rather than the eraser itself.
        val drawMode = viewModel.drawMode.value ?: return
        if (drawMode.isDropper) {
            return
        } else {
            decide()
            viewModel.drawMode.value = DrawMode.Dropper(if (drawMode is DrawMode.Eraser) drawMode.drawMode else drawMode)
        }
    }

    fun onClickLayerThumbnail(layerPosition: Int) {
        // Canvas only. The active layer changes in both model and view, and its alpha-lock set is
        // rebuilt.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(canvasAndLayers.updateActiveLayerIndex(layerPosition))
        viewModel.activeLayerIndex.value = layerPosition
        canvasUpdateAlphaLockPoints()
    }

    fun onClickLayerVisibility(layerPosition: Int) {
        // Flips the stored visibility of one layer.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(canvasAndLayers.updateVisible(layerPosition, !canvasAndLayers.retrieveVisible(layerPosition)))
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
    }

    fun onClickClearLayer(layerPosition: Int) {
        // Replaces the layer (frame 0 of a canvas) with a blank canvas-sized map and pushes
        // history.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val layerAwareColorMap: ColorMap = ColorMap.create(canvasAndLayers.canvas.width, canvasAndLayers.canvas.height)
        updateDrawService.update(canvasAndLayers.updateColorMap(0, layerPosition, layerAwareColorMap))
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
        canvasPushCurrentStateToHistory()
    }

    fun onClickMergeBottomLayer(layerPosition: Int) {
        // Merging lowers the layer count, so history restarts from the merged state.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        updateDrawService.update(canvasAndLayers.mergeBottomLayer(layerPosition))
        val layerColorMaps = canvasAndLayers.createActiveColorMaps()
        viewModel.layerColorMaps.value = layerColorMaps
        canvasHistoryManager = CanvasHistoryManager()
        canvasPushCurrentStateToHistory()
    }

    fun onClickAlphaLockLayer(layerPosition: Int) {
        // Toggles the layer's alpha lock and rebuilds the lock set, which is empty for an unlocked
        // layer.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val targetLayer = canvasAndLayers.getTargetLayer(layerPosition)
        updateDrawService.update(canvasAndLayers.updateAlphaLock(layerPosition, !targetLayer.isAlphaLock))
        viewModel.layerColorMaps.value = canvasAndLayers.createActiveColorMaps()
        canvasUpdateAlphaLockPoints()
    }

    private fun decide() {
        // Settles pending work before a tool change. Floating selections, floating shapes and
        // canvas moves are committed; a live selection or unfinished shape is dismissed; other
        // modes are untouched.
        val drawMode = viewModel.drawMode.value ?: return
        if (drawMode is DrawMode.SelectionMoving || drawMode is DrawMode.ShapeMoving) {
            decideSelectionMove()
        } else if (drawMode is DrawMode.CanvasMoving) {
            decideCanvasMove()
        } else if (drawMode is DrawMode.SelectionContinuous) {
            // dispose後に選択範囲のビットマップは表示されなくなる。
            selectionBorderMaskDisposables.clear()
            viewModel.activeColorMap.value = null
            viewModel.selectionImage.value = null
            viewModel.drawMode.value = DrawMode.Selection(drawMode.selectionMode)
        } else if (drawMode is DrawMode.ShapeRightBottom) {
            selectionBorderMaskDisposables.clear()
            viewModel.activeColorMap.value = null
            viewModel.selectionImage.value = null
            viewModel.drawMode.value = DrawMode.ShapeLeftTop(drawMode.movableShapeMode)
        }
    }

    private fun startTimeLapse() {
        // Marks this canvas as recorded and stores its current picture as the first record.
        val canvasAndLayers = drawCompatible as? CanvasAndLayers ?: return
        val rectangle = viewModel.rectangle.value ?: return
        viewModel.isEnabledTimeLapse.value = true
        settingService.timeLapseV2RecordedCanvasId = draw.id
        timeLapseRecordDao.insertAll(
            TimeLapseV2Record(
                canvasId = draw.id,
                image = canvasAndLayers.createImageByteArray(),
                width = rectangle.width,
                height = rectangle.height,
                createdAt = Calendar.getInstance().time
            )
        )
    }

    private fun canvasPushCurrentStateToHistory() {
        // Canvas only. Each call pushes one snapshot of the size, all layers' maps, the palette
        // and the background.
        if (draw.drawType != DrawType.CANVAS) return
        val rectangle = viewModel.rectangle.value ?: return
        val layerColorMaps = viewModel.layerColorMaps.value ?: return
        val colorPalette = viewModel.colorPalette.value ?: return
        val backgroundColor = viewModel.backgroundColor.value ?: return
        canvasHistoryManager?.push(
            History.create(rectangle, layerColorMaps.map { it.colorMap }, colorPalette, backgroundColor),
        )
    }

    private fun canvasSaveCurrentStateAndPushHistory() {
        // Pushes history, then writes the same state back to the model.
        if (draw.drawType != DrawType.CANVAS) return
        canvasPushCurrentStateToHistory()
        val rectangle = viewModel.rectangle.value ?: return
        val layerColorMaps = viewModel.layerColorMaps.value ?: return
        val colorPalette = viewModel.colorPalette.value ?: return
        val backgroundColor = viewModel.backgroundColor.value ?: return
        canvasSaveData(rectangle, layerColorMaps.map { it.colorMap }, colorPalette, backgroundColor)
    }

    private fun setupSelectionBitmap(rectangle: Rectangle, pointPixels: Set<PointPixel>) {
        // Shift of the diagonal mask stripes, advanced on every tick to animate them
        var offset = 0f
        // Both bitmaps are built once; then, every 300 ms, a fresh composite is drawn: the black
        // blocks, white stripes clipped to them, and the colours on top, so only the ring stays
        // striped.
        selectionBorderMaskDisposables.clear()
        selectionBorderMaskDisposables.add(
            Single.create<Pair<Bitmap, Bitmap>> { emitter ->
                emitter.onSuccess(
                    createSelectionBorderBitmap(rectangle, pointPixels) to createSelectionPointPixelsBitmap(rectangle, pointPixels)
                )
            }
                .flatMapObservable { (borderBitmap, pixelsBitmap) ->
                    Observable.interval(300, TimeUnit.MILLISECONDS)
                        .startWithItem(0)
                        .flatMap { Observable.just(borderBitmap to pixelsBitmap) }
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (borderBitmap, pixelsBitmap) ->
                    val backgroundBitmap = Bitmap.createBitmap(rectangle.width * selectionImageScale, rectangle.height * selectionImageScale, Bitmap.Config.ARGB_8888)
                    val backgroundBitmapCanvas = Canvas(backgroundBitmap)
                    backgroundBitmapCanvas.drawBitmap(borderBitmap, 0f, 0f, null)
                    // Enough stripes, 8 px apart, to run from the top edge to the left edge across
                    // a square bitmap.
                    val count = (backgroundBitmap.width / 8f * 2).toInt()
                    for (i in 0..<count) {
                        backgroundBitmapCanvas.drawLine(8f * i + offset, 0f, 0f, 8f * i + offset, selectionMaskStrokePaint)
                    }
                    backgroundBitmapCanvas.drawBitmap(pixelsBitmap, 0f, 0f, null)
                    viewModel.selectionImage.value = backgroundBitmap
                    // The stripes shift 2 px per tick and wrap at 8, so they crawl along the
                    // outline.
                    offset += 2f
                    if (offset >= 8f) offset = 0f
                },
        )
    }

    private fun setupSelectionMoving() {
        // Floating version of the mask. The whole Single reruns every 300 ms through repeatWhen
        // and reads moveOffsetPoint on each run, so the image follows the drag; each pointerMoved
        // restarts it at once.
        val rectangle = viewModel.rectangle.value ?: return
        // オフセット移動中
        var dashOffset = 0f

        selectionBorderMaskDisposables.clear()
        selectionBorderMaskDisposables.add(
            Single.create<Bitmap> {
                val maskImage = Bitmap.createBitmap(
                    moveStartSelectionBorderImage.width,
                    moveStartSelectionBorderImage.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(maskImage)

                // 点線の追加
                val scaleWidth = moveStartSelectionBorderImage.width * 1f / rectangle.width
                // Converts the cell offset to bitmap pixels: offset (3, -1) at 12 px per cell
                // draws at (36, -12).
                val scaleHeight = moveStartSelectionBorderImage.height * 1f / rectangle.height
                canvas.drawBitmap(
                    moveStartSelectionBorderImage,
                    moveOffsetPoint.x * scaleWidth, moveOffsetPoint.y * scaleHeight,
                    null
                )
                for (i in 0 until (moveStartSelectionBorderImage.width / 8f * 2).toInt()) {
                    canvas.drawLine(
                        i * 8f + dashOffset, 0f,
                        0f, i * 8f + dashOffset,
                        selectionMaskStrokePaint
                    )
                }
                canvas.drawBitmap(
                    moveStartSelectionColorMapImage,
                    moveOffsetPoint.x * scaleWidth, moveOffsetPoint.y * scaleHeight,
                    null
                )

                // 点線のオフセットを進める
                dashOffset += 2
                if (dashOffset >= 8) dashOffset = 0f
                it.onSuccess(maskImage)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .repeatWhen { it.delay(300L, TimeUnit.MILLISECONDS) }
            .subscribe { viewModel.selectionImage.value = it }
        )
    }

    /**
     * One black block per cell, stroked past its edges (see selectionBorderPaint).
     */
    private fun createSelectionBorderBitmap(rectangle: Rectangle, points: Set<PointPixel>): Bitmap {
        val image = Bitmap.createBitmap(
            rectangle.width * selectionImageScale,
            rectangle.height * selectionImageScale,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(image)
        for (point in points) {
            canvas.drawRect(
                Rect(point.x * selectionImageScale,
                     point.y * selectionImageScale,
                    (point.x + 1) * selectionImageScale,
                    (point.y + 1) * selectionImageScale
                ),
                selectionBorderPaint
            )
        }

        return image
    }

    /**
     * One block per cell in that pixel's colour, exactly the cell's size.
     */
    private fun createSelectionPointPixelsBitmap(rectangle: Rectangle, points: Set<PointPixel>): Bitmap {
        val image = Bitmap.createBitmap(
            rectangle.width * selectionImageScale,
            rectangle.height * selectionImageScale,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(image)
        for (point in points) {
            selectionColorMapPaint.color = point.color
            canvas.drawRect(
                Rect(point.x * selectionImageScale,
                     point.y * selectionImageScale,
                    (point.x + 1) * selectionImageScale,
                    (point.y + 1) * selectionImageScale
                ),
                selectionColorMapPaint
            )
        }

        return image
    }

    /**
     * Turns centre points into nib pixels for the given size.
     */
    private fun getDrawPoints(selectedPoint: Set<Point>, penSize: Int): Set<Point> {
        val rectangle = viewModel.rectangle.value ?: return setOf()
        val result = linkedSetOf<Point>()
        val w = rectangle.width
        val sx = w - 1
        val h = rectangle.height
        val sy = h - 1
        // The pen / eraser menu's square nib stamps the whole penSize x penSize block, placed as the round
        // sizes are (even sizes reach one pixel further towards negative x and y); pixels off the canvas are skipped.
        val nibShape = (if (viewModel.drawMode.value?.isEraser == true) editorViewModel?.eraserShape else editorViewModel?.brushShape)?.value
        // Square nib: size 4 covers x - 2 .. x + 1 and size 3 covers x - 1 .. x + 1, clamped to
        // the canvas.
        if (nibShape == app.canvas.BrushShape.SQUARE) {
            selectedPoint.forEach { point ->
                for (x in max(0, point.x - penSize / 2)..min(sx, point.x + (penSize - 1) / 2)) {
                    for (y in max(0, point.y - penSize / 2)..min(sy, point.y + (penSize - 1) / 2)) result.add(Point(x, y))
                }
            }
            return result
        }

        selectedPoint.forEach { point ->
            when (penSize) {
                // Round nibs follow fixed tables; sizes outside 2 to 10 stamp one pixel. Sizes 2
                // to 4 clamp points onto the edge, while 5 to 10 skip points that fall off the
                // canvas.
                2 -> {
                    result.add(Point(max(0, point.x - 1), max(0, point.y - 1)))
                    result.add(Point(max(0, point.x - 1), point.y))
                    result.add(Point(point.x, max(0, point.y - 1)))
                    result.add(Point(point.x, point.y))
                }
                3 -> {
                    // Size 3 is a plus of five pixels.
                    result.add(Point(max(0, point.x - 1), point.y))
                    result.add(Point(point.x, point.y))
                    result.add(Point(min(sx, point.x + 1), point.y))
                    result.add(Point(point.x, max(0, point.y - 1)))
                    result.add(Point(point.x, min(sy, point.y + 1)))
                }
                4 -> {
                    // Size 4 is a 4×4 block without its corners, 12 pixels, reaching one further
                    // towards negative x and y.
                    result.add(Point(max(0, point.x - 1), max(0, point.y - 2)))
                    result.add(Point(max(0, point.x - 1), max(0, point.y - 1)))
                    result.add(Point(max(0, point.x - 1), point.y))
                    result.add(Point(max(0, point.x - 1), min(sy, point.y + 1)))
                    result.add(Point(point.x, max(0, point.y - 2)))
                    result.add(Point(point.x, max(0, point.y - 1)))
                    result.add(Point(point.x, point.y))
                    result.add(Point(point.x, min(sy, point.y + 1)))
                    result.add(Point(max(0, point.x - 2), max(0, point.y - 1)))
                    result.add(Point(max(0, point.x - 2), point.y))
                    result.add(Point(min(sx, point.x + 1), max(0, point.y - 1)))
                    result.add(Point(min(sx, point.x + 1), point.y))
                }
                5 -> {
                    // Size 5 is a 5×5 block without its corners, 21 pixels; the larger sizes are
                    // built from rings in the same way.
                    for (x in listOf(-2, 2)) {
                        for (y in -1..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -1..1) {
                        for (y in -2..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                6 -> {
                    for (x in listOf(-3, 2)) {
                        for (y in -1..0) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-2, 1)) {
                        for (y in -2..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-1, 0)) {
                        for (y in -3..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                7 -> {
                    for (x in listOf(-3, 3)) {
                        for (y in -1..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-2, 2)) {
                        for (y in -2..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -1..1) {
                        for (y in -3..3) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                8 -> {
                    for (x in listOf(-4, 3)) {
                        for (y in -2..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-3, 2)) {
                        for (y in -3..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -2..1) {
                        for (y in -4..3) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                9 -> {
                    for (x in listOf(-4, 4)) {
                        for (y in -1..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-3, 3)) {
                        for (y in -2..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-2, 2)) {
                        for (y in -3..3) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -1..1) {
                        for (y in -4..4) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                10 -> {
                    for (x in listOf(-5, 4)) {
                        for (y in -2..1) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-4, 3)) {
                        for (y in -3..2) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in listOf(-3, 2)) {
                        for (y in -4..3) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                    for (x in -2..1) {
                        for (y in -5..4) {
                            if (point.x + x >= 0 && point.x + x < w && point.y + y >= 0 && point.y + y < h) {
                                result.add(Point(point.x + x, point.y + y))
                            }
                        }
                    }
                }
                else -> {
                    result.add(Point(point.x, point.y))
                }
            }
        }
        return result
    }

    private fun canvasFilterByAlphaLockPoints(drawPoints: Set<Point>): Set<Point> {
        // Animations are never filtered. On a locked canvas layer only pixels that were opaque may
        // be drawn; an unlocked layer passes everything.
        if (draw.drawType != DrawType.CANVAS) return drawPoints

        val layerIndex = viewModel.activeLayerIndex.value ?: return drawPoints
        val layer = viewModel.layerColorMaps.value?.getOrNull(layerIndex) ?: return drawPoints
        if (layer.isAlphaLock.not()) {
            return drawPoints
        }

        return drawPoints.intersect(alphaLockPoints)
    }

    private fun canvasUpdateAlphaLockPoints() {
        // Scans the active layer for non-transparent cells. An unlocked layer gets an empty set.
        if (draw.drawType != DrawType.CANVAS) return

        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val currentColorMap = viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex) ?: return

        if (!currentColorMap.isAlphaLock) {
            alphaLockPoints = emptySet()
            return
        }

        val colorMap = currentColorMap.colorMap
        val points = mutableSetOf<Point>()
        for (x in 0 until colorMap.width) {
            for (y in 0 until colorMap.height) {
                if (colorMap.getColor(x, y) != 0) {
                    points.add(Point(x, y))
                }
            }
        }
        alphaLockPoints = points
    }

    private fun filterByMeshLockPoints(drawPoints: Set<Point>): Set<Point> {
        // The mesh narrows pen strokes, the eraser's pattern eraser strokes. Other modes, or an
        // empty set (mesh off, NORMAL), pass every point through unchanged.
        val lockPoints = when {
            viewModel.drawMode.value?.isPen == true -> meshLockPoints
            viewModel.drawMode.value?.isEraser == true -> eraserLockPoints
            else -> emptySet()
        }
        return if (lockPoints.isEmpty()) {
            drawPoints
        } else {
            drawPoints intersect lockPoints
        }
    }

    private fun updateMeshLockPoints() {
        // Must follow any canvas-size change, since both sets cover the canvas cell by cell. The
        // eraser set is always rebuilt; the pen set only in mesh pen mode.
        val activeRectangle = viewModel.rectangle.value ?: return
        eraserLockPoints = createPatternPoints(eraserPattern, activeRectangle)

        if (settingService.penMode != PenMode.MESH) {
            meshLockPoints = emptySet()
            return
        }

        meshLockPoints = createPatternPoints(penPattern, activeRectangle)
    }

    /**
     * The canvas pixels a stroke pattern lets through, tiled in 4 x 4 cells from the canvas origin
     * as the stroke buttons of the pen and eraser menus draw them. NORMAL gives none (no lock).
     */
    private fun createPatternPoints(pattern: app.canvas.PenPattern, rectangle: Rectangle): Set<Point> {
        if (pattern == app.canvas.PenPattern.NORMAL) return emptySet()
        val points = mutableSetOf<Point>()
        for (x in 0 until rectangle.width) {
            for (y in 0 until rectangle.height) {
                val through = when (pattern) {
                    app.canvas.PenPattern.NORMAL -> true
                    // Lets 14 of every 16 cells through, blocking (1,0) and (3,2) of each 4 × 4
                    // tile.
                    app.canvas.PenPattern.MESH_SPARSE -> y % 2 == 1 || x % 4 != (if (y % 4 == 0) 1 else 3)
                    // Lets 10 of 16 cells through: even x on even rows, all but one cell on odd
                    // rows.
                    app.canvas.PenPattern.MESH_CROSS -> if (y % 2 == 0) x % 2 == 0 else x % 4 != (if (y % 4 == 1) 2 else 0)
                    // Odd rows fully and even rows at even x: 12 of 16.
                    app.canvas.PenPattern.MESH_LATTICE -> y % 2 == 1 || x % 2 == 0
                    // The checkerboard cells where x + y is even. For a 4 x 2 rectangle that is
                    // (0,0), (2,0), (1,1) and (3,1).
                    app.canvas.PenPattern.MESH -> (x + y) % 2 == 0
                    // Only (0,0) and (2,2) of each tile: 2 of 16.
                    app.canvas.PenPattern.MESH_SPARSE_REVERSE -> y % 2 == 0 && x % 4 == y % 4
                    // Even x on even rows plus (3,1) and (1,3): 6 of 16.
                    app.canvas.PenPattern.MESH_CROSS_REVERSE -> if (y % 2 == 0) x % 2 == 0 else x % 4 == (if (y % 4 == 1) 3 else 1)
                    // Even x on even rows only: 4 of 16.
                    app.canvas.PenPattern.MESH_LATTICE_REVERSE -> y % 2 == 0 && x % 2 == 0
                }
                if (through) points.add(Point(x, y))
            }
        }
        return points
    }

    // Animation
    fun animationOnMoveFrame(fromFramePosition: Int, toFramePosition: Int) {
        // Records the step for undo, then moves the frame. animationSwapFrame shifts the frames in
        // between rather than exchanging two.
        animationHistoryManager?.pushUndo(AnimationHistory.SwapFrame(fromFramePosition, toFramePosition))
        animationSwapFrame(fromFramePosition, toFramePosition)
    }

    fun animationOnClickSimpleFrame(anchorView: View, frameIndex: Int) {
        // Commits pending work first. Tapping the active frame opens its menu; another frame
        // becomes active with the current layer kept.
        decide()

        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells
        val prevActiveFrameIndex = cells.retrieveActiveFrameIndex()

        // 同じframeを押された時だけメニューを出す
        if (prevActiveFrameIndex == frameIndex) {
            viewInput?.showDrawMenu(anchorView)
            return
        }

        animationUpdateActiveIndex(frameIndex, cells.retrieveActiveLayerIndex())
        viewModel.activeLayerIndex.value = drawCompatible.retrieveActiveLayerIndex()

        if (prevActiveFrameIndex != frameIndex) {
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        }
    }

    fun animationOnClickBlockUserInteraction() {
        viewInput?.showMessage(resourceService.getString(R.string.cannot_operate_while_animation_is_playing))
    }

    fun animationOnClickPlay() {
        // Toggles playback.
        if (viewModel.isAnimationPlaying.value == true) {
            animationStopPlaying()
        } else {
            animationStartPlaying()
        }
    }

    fun animationOnClickCell(frameIndex: Int, layerIndex: Int) {
        // Commits pending work, then activates the cell. The maps are reread only when the frame
        // changed.
        decide()

        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells
        val prevActiveFrameIndex = cells.retrieveActiveFrameIndex()

        animationUpdateActiveIndex(frameIndex, layerIndex)
        viewModel.activeLayerIndex.value = drawCompatible.retrieveActiveLayerIndex()

        if (prevActiveFrameIndex != frameIndex) {
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        }
    }

    fun animationOnClickAddFrame() {
        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells

        // Appended after the last frame, with one empty cell per layer; undo deletes it again.
        val newIndex = cells.frameSize
        // One empty cell per layer of the animation
        val newFrame3Cells = cells.layerOptionsList.map {
            ColorMap.create(cells.retrieveWidth(), cells.retrieveHeight())
                .createStringPixelData()
        }

        // history
        animationHistoryManager?.pushUndo(AnimationHistory.DeleteFrame(newIndex, newFrame3Cells))
        // update
        animationAddFrame(newIndex, newFrame3Cells)
    }

    fun animationOnClickDeleteActiveFrame() {
        animationOnClickDeleteFrame(drawCompatible.retrieveActiveFrameIndex())
    }

    fun animationOnClickDeleteFrame(deleteFrameIndex: Int) {
        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells

        // An animation keeps at least one frame. Undo re-adds the frame with its cells' pixel
        // data.
        if (cells.frameSize <= 1) {
            // can not delete because only 1 frame
            viewInput?.showMessage(applicationContext.getString(R.string.delete_all_frame_error))
            return
        }

        animationHistoryManager?.let { history ->
            history.pushUndo(AnimationHistory.AddFrame(deleteFrameIndex, cells.getCells(deleteFrameIndex).map { it.pixelData }))
        }

        animationDeleteFrame(deleteFrameIndex)
    }

    fun animationOnClickCopyActiveFrame() {
        animationOnClickCopyFrame(drawCompatible.retrieveActiveFrameIndex())
    }

    fun animationOnClickCopyFrame(frameIndex: Int) {
        if (drawCompatible !is AnimationAndCells) return
        val cells = drawCompatible as AnimationAndCells

        // At most 36 frames. The copy goes directly after its source.
        if (cells.frameSize >= 36) {
            viewInput?.showMessage(applicationContext.getString(R.string.add_frame_limit, 36))
            return
        }

        val addFrameIndex = frameIndex + 1

        val cellPixelDataList = cells.getCells(frameIndex).map { it.pixelData }

        // history
        animationHistoryManager?.pushUndo(AnimationHistory.DeleteFrame(addFrameIndex, cellPixelDataList))
        // update
        animationAddFrame(addFrameIndex, cellPixelDataList)
    }

    /**
     * Blanks one cell, keeping its previous map for undo, then refreshes the maps and the cell's
     * thumbnail.
     */
    fun animationOnClickClearCell(frameIndex: Int, layerIndex: Int) {
        // history
        animationHistoryManager?.pushUndo(AnimationHistory.UpdateCell(frameIndex, layerIndex, drawCompatible.createColorMap(frameIndex, layerIndex)))
        // update
        val updatedColorMap = ColorMap.create(drawCompatible.retrieveWidth(), drawCompatible.retrieveHeight())
        updateDrawService.update(drawCompatible.updateColorMap(frameIndex, layerIndex, updatedColorMap))
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        animationUpdateCellImage(frameIndex, layerIndex)
    }

    // Cell menu (animation/framemenu/CellMenuDialogFragment): copy keeps the cell as the clipboard, which shows the paste row.
    private var cellClipboard: ColorMap? = null

    fun copy(frameIndex: Int, layerIndex: Int) {
        // The clipboard holds the cell's map, and the screen gets a 1:1 bitmap of it to show the
        // paste row.
        val colorMap = drawCompatible.createColorMap(frameIndex, layerIndex)
        cellClipboard = colorMap
        editorViewModel?.clipboardBitmap?.value = colorMap.getBitmap(1)
    }

    fun cut(frameIndex: Int, layerIndex: Int) {
        // A cut is a copy plus a clear, so undo restores the cell through the clear's record.
        copy(frameIndex, layerIndex)
        animationOnClickClearCell(frameIndex, layerIndex)
    }

    fun paste(frameIndex: Int, layerIndex: Int) {
        // Nothing happens with an empty clipboard. The clipboard is deep-copied into the cell, so
        // later pastes do not share one map.
        val colorMap = cellClipboard ?: return
        animationHistoryManager?.pushUndo(AnimationHistory.UpdateCell(frameIndex, layerIndex, drawCompatible.createColorMap(frameIndex, layerIndex)))
        updateDrawService.update(drawCompatible.updateColorMap(frameIndex, layerIndex, colorMap.deepCopy()))
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        animationUpdateCellImage(frameIndex, layerIndex)
    }

    // Frame menu (animation/framemenu/AnimationFrameMenuDialogFragment): an empty frame left or right of frameIndex.
    fun addFrameLeft(frameIndex: Int, analyticsTag: String) = animationInsertEmptyFrame(frameIndex)

    /**
     * Inserts after frameIndex; addFrameLeft inserts at it.
     */
    fun addFrameRight(frameIndex: Int, analyticsTag: String) = animationInsertEmptyFrame(frameIndex + 1)

    private fun animationInsertEmptyFrame(newIndex: Int) {
        // Canvases are ignored.
        val cells = drawCompatible as? AnimationAndCells ?: return
        // Same empty cells as animationOnClickAddFrame, one per layer.
        val emptyCells = cells.layerOptionsList.map { ColorMap.create(cells.retrieveWidth(), cells.retrieveHeight()).createStringPixelData() }
        animationHistoryManager?.pushUndo(AnimationHistory.DeleteFrame(newIndex, emptyCells))
        animationAddFrame(newIndex, emptyCells)
    }

    fun animationOnClickDecrementFramesPerSeconds() {
        // Frames per second never go below 1.
        val oldFramesPerSeconds = viewModel.framesPerSeconds.value ?: return
        val newFramesPerSeconds = oldFramesPerSeconds - 1
        if (newFramesPerSeconds <= 0) {
            // can't decrement
            return
        }

        updateDrawService.update((drawCompatible as AnimationAndCells).updateFramesPerSeconds(newFramesPerSeconds))
        viewModel.framesPerSeconds.value = newFramesPerSeconds
    }

    fun animationOnClickIncrementFramesPerSeconds() {
        // Frames per second never go above 24.
        val oldFramesPerSeconds = viewModel.framesPerSeconds.value ?: return
        val newFramesPerSeconds = oldFramesPerSeconds + 1
        if (newFramesPerSeconds > 24) {
            // can't increment
            return
        }

        updateDrawService.update((drawCompatible as AnimationAndCells).updateFramesPerSeconds(newFramesPerSeconds))
        viewModel.framesPerSeconds.value = newFramesPerSeconds
    }

    // Frame-rate stepper (ui/animation/timeline/AnimationSolsaBexDialog): a typed value, kept within the +/- limits 1..24.
    fun onChangeInputValue(value: Float) {
        // A typed 12.7 becomes 12. Out-of-range or unchanged values are ignored.
        val newFramesPerSeconds = value.toInt()
        if (newFramesPerSeconds !in 1..24 || newFramesPerSeconds == viewModel.framesPerSeconds.value) return
        updateDrawService.update((drawCompatible as? AnimationAndCells ?: return).updateFramesPerSeconds(newFramesPerSeconds))
        viewModel.framesPerSeconds.value = newFramesPerSeconds
    }

    fun animationOnClickLayerVisibilityView(timelineLayerVisibilityViewModel: TimelineLayerVisibilityViewModel) {
        // Flips the timeline row's visibility and the stored layer visibility together.
        val isVisibleView = timelineLayerVisibilityViewModel.isVisibleLayer.value ?: return
        val nextIsVisible = !isVisibleView

        timelineLayerVisibilityViewModel.isVisibleLayer.value = nextIsVisible
        updateDrawService.update(drawCompatible.updateVisible(timelineLayerVisibilityViewModel.layerIndex, nextIsVisible))
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
    }

    /**
     * Stops the ticker, drops the frozen images and rereads the live maps.
     */
    private fun animationStopPlaying() {
        // Stop
        viewModel.isAnimationPlaying.value = false

        // dispose all
        animationPlayDisposables.clear()
        viewModel.animationPlayingFrameImages.value = emptyList()
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
    }

    private fun animationStartPlaying() {
        // Playback shows frozen images of the active frame's visible layers, then steps frames on
        // a ticker: 12 frames per second tick every 83 ms.
        val framesPerSeconds = viewModel.framesPerSeconds.value ?: return
        viewInput?.resetZoomRate()

        // Start
        viewModel.isAnimationPlaying.value = true

        // dispose all
        animationPlayDisposables.clear()
        // lock images of all layers
        viewModel.animationPlayingFrameImages.value = viewModel.frameViewModels.value?.get(drawCompatible.retrieveActiveFrameIndex())?.cellViewModels?.value?.mapIndexed { layerIndex, cellViewModel ->
            // if layer is invisible, set null
            val isVisibleLayer = viewModel.layerColorMaps.value?.getOrNull(layerIndex)?.isVisible ?: false
            if (isVisibleLayer) cellViewModel.image.value else null
        }

        // main
        Observable.interval((1000f / framesPerSeconds).toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                animationMoveNextFrame()
            }
            .addTo(animationPlayDisposables)
    }

    private fun animationMoveNextFrame() {
        (drawCompatible as? AnimationAndCells)?.run {
            // Wraps from the last frame to the first.
            val nextFrameIndex = if (retrieveActiveFrameIndex() < frameSize - 1) {
                retrieveActiveFrameIndex() + 1
            } else {
                0
            }
            animationUpdateActiveIndex(nextFrameIndex, retrieveActiveLayerIndex())
            viewModel.activeLayerIndex.value = drawCompatible.retrieveActiveLayerIndex()
            // Shows the new frame's cell images; hidden layers get null.
            viewModel.animationPlayingFrameImages.value = viewModel.frameViewModels.value
                    ?.get(drawCompatible.retrieveActiveFrameIndex())
                    ?.cellViewModels?.value
                    ?.mapIndexed { index, model -> if (viewModel.layerColorMaps.value?.getOrNull(index)?.isVisible == true) model.image.value else null }
            viewInput?.animationCellToScrollCenter(nextFrameIndex)
        }
    }

    private fun animationResetFrameViewModels() {
        (drawCompatible as? AnimationAndCells)?.run {
            // Rebuilds every frame's cell models. A cell is active when both its frame and layer
            // are active, and on the active line when either is.
            viewModel.frameViewModels.value = frames.mapIndexed { frameIndex, frame ->
                AnimationFrameViewModel.create(frameIndex, frame.cells.mapIndexed { layerIndex, cell ->
                    AnimationCellViewModel.create(frameIndex, layerIndex, cell.bitmap,
                            (frameIndex == retrieveActiveFrameIndex() && layerIndex == retrieveActiveLayerIndex()),
                            run {
                                (frameIndex == retrieveActiveFrameIndex() || layerIndex == retrieveActiveLayerIndex())
                            })
                })
            }
            // The add-frame button hides at 36 frames.
            viewModel.isVisibleAddFrame.value = frames.count() < 36
        }
    }

    /**
     * Refreshes only the active cell's thumbnail after a commit.
     */
    private fun animationUpdateCurrentCellImage() {
        (drawCompatible as? AnimationAndCells)?.run {
            viewModel.frameViewModels.value
                    ?.getOrNull(drawCompatible.retrieveActiveFrameIndex())
                    ?.cellViewModels?.value
                    ?.getOrNull(drawCompatible.retrieveActiveLayerIndex())
                    ?.image?.value = activeCell.bitmap
        }
    }

    private fun animationUpdateCellImage(frameIndex: Int, layerIndex: Int) {
        (drawCompatible as? AnimationAndCells)?.run {
            viewModel.frameViewModels.value
                    ?.getOrNull(frameIndex)
                    ?.cellViewModels?.value
                    ?.getOrNull(layerIndex)
                    ?.image?.value = getCell(frameIndex, layerIndex).bitmap
        }
    }

    /**
     * Records the active cell's committed map, not the preview, so it must run before the model is
     * written.
     */
    private fun animationPushCurrentColorMapToHistory() {
        (drawCompatible as? AnimationAndCells)?.run {
            viewModel.layerColorMaps.value?.getOrNull(retrieveActiveLayerIndex())?.colorMap?.also {
                animationHistoryManager?.pushUndo(AnimationHistory.UpdateCell(retrieveActiveFrameIndex(), retrieveActiveLayerIndex(), it))
            }
        }
    }

    private fun animationRedo() {
        (drawCompatible as? AnimationAndCells)?.run {
            // Applies the next redo step. Before it is applied, its inverse is built from the
            // current state (for a cell, the map it holds now) and pushed onto the undo stack with
            // the extra false argument.
            animationHistoryManager?.redo()?.also { animationHistory ->
                when (animationHistory) {
                    is AnimationHistory.UpdateCell ->  animationHistoryManager?.pushUndo(
                            AnimationHistory.UpdateCell(
                                    animationHistory.frameIndex, animationHistory.layerIndex,
                                    createColorMap(animationHistory.frameIndex, animationHistory.layerIndex)
                            ), false)
                    is AnimationHistory.SwapFrame -> animationHistoryManager?.pushUndo(
                            AnimationHistory.SwapFrame(animationHistory.destinationIndex, animationHistory.sourceIndex)
                            , false)
                    is AnimationHistory.DeleteFrame -> animationHistoryManager?.pushUndo(
                            AnimationHistory.AddFrame(animationHistory.deleteIndex, animationHistory.cellPixelDataList)
                            , false)
                    is AnimationHistory.AddFrame -> animationHistoryManager?.pushUndo(
                            AnimationHistory.DeleteFrame(animationHistory.addIndex, animationHistory.cellPixelDataList)
                            , false)
                    is AnimationHistory.ChangeBackgroundColor -> animationHistoryManager?.pushUndo(
                            AnimationHistory.ChangeBackgroundColor(retrieveBackgroundColor())
                            , false)
                    is AnimationHistory.ChangeColor -> animationHistoryManager?.pushUndo(
                            AnimationHistory.ChangeColor(animationHistory.toColor, animationHistory.fromColor)
                            , false)
                    is AnimationHistory.DeleteColor -> animationHistoryManager?.pushUndo(
                            AnimationHistory.AddColor(
                                    animationHistory.deleteColor, animationHistory.deleteColorIndex,
                                    animationHistory.deleteCellPixels, retrieveBackgroundColor()
                            ), false)
                    is AnimationHistory.AddColor -> animationHistoryManager?.pushUndo(
                            AnimationHistory.DeleteColor(
                                    animationHistory.addColor, animationHistory.addColorIndex,
                                    animationHistory.addCellPixels, retrieveBackgroundColor()
                            ), false)
                }
                animationDoHistory(animationHistory)
            }
        }
    }

    private fun animationUndo() {
        (drawCompatible as? AnimationAndCells)?.run {
            // Mirror of animationRedo: the inverse goes onto the redo stack before the step is
            // applied.
            animationHistoryManager?.undo()?.also { animationHistory ->
                when (animationHistory) {
                    is AnimationHistory.UpdateCell ->  animationHistoryManager?.pushRedo(
                            AnimationHistory.UpdateCell(
                                    animationHistory.frameIndex, animationHistory.layerIndex,
                                    createColorMap(animationHistory.frameIndex, animationHistory.layerIndex)
                            ))
                    is AnimationHistory.SwapFrame -> animationHistoryManager?.pushRedo(
                            AnimationHistory.SwapFrame(animationHistory.destinationIndex, animationHistory.sourceIndex)
                    )
                    is AnimationHistory.DeleteFrame -> animationHistoryManager?.pushRedo(
                            AnimationHistory.AddFrame(animationHistory.deleteIndex, animationHistory.cellPixelDataList)
                    )
                    is AnimationHistory.AddFrame -> animationHistoryManager?.pushRedo(
                            AnimationHistory.DeleteFrame(animationHistory.addIndex, animationHistory.cellPixelDataList)
                    )
                    is AnimationHistory.ChangeBackgroundColor -> animationHistoryManager?.pushRedo(
                            AnimationHistory.ChangeBackgroundColor(retrieveBackgroundColor())
                    )
                    is AnimationHistory.ChangeColor -> animationHistoryManager?.pushRedo(
                            AnimationHistory.ChangeColor(animationHistory.toColor, animationHistory.fromColor)
                    )
                    is AnimationHistory.DeleteColor -> animationHistoryManager?.pushRedo(
                            AnimationHistory.AddColor(
                                    animationHistory.deleteColor, animationHistory.deleteColorIndex,
                                    animationHistory.deleteCellPixels, retrieveBackgroundColor()
                            )
                    )
                    is AnimationHistory.AddColor -> animationHistoryManager?.pushRedo(
                            AnimationHistory.DeleteColor(
                                    animationHistory.addColor, animationHistory.addColorIndex,
                                    animationHistory.addCellPixels, retrieveBackgroundColor()
                            )
                    )
                }
                animationDoHistory(animationHistory)
            }
        }
    }

    private fun animationDoHistory(history: AnimationHistory) {
        val cells = drawCompatible as? AnimationAndCells ?: return

        // Writes the stored map back into the cell, rereads the maps and refreshes the thumbnail.
        if (history is AnimationHistory.UpdateCell) {
            updateDrawService.update(
                cells.update(
                    history.frameIndex,
                    history.layerIndex,
                    history.cellPreColorMap
                )
            )

            viewModel.layerColorMaps.value = cells.createActiveColorMaps()
            animationUpdateCellImage(
                history.frameIndex,
                history.layerIndex
            )
        } else if (history is AnimationHistory.SwapFrame) {
            animationSwapFrame(history.sourceIndex, history.destinationIndex)
        } else if (history is AnimationHistory.DeleteFrame) {
            animationDeleteFrame(history.deleteIndex)
        } else if (history is AnimationHistory.AddFrame) {
            animationAddFrame(history.addIndex, history.cellPixelDataList)
        } else if (history is AnimationHistory.ChangeBackgroundColor) {
            updateDrawService.update(drawCompatible.updateBackgroundColor(history.backgroundColor))

            viewModel.backgroundColor.value = drawCompatible.retrieveBackgroundColor()
        } else if (history is AnimationHistory.ChangeColor) {
            val color0 = history.fromColor
            val color1 = history.toColor

            val colorPalette = drawCompatible.createColorPalette()
            val colors = colorPalette.colors

            // The colour's palette index is found before the change. Afterwards the same index
            // holds the new colour, which becomes current.
            val index = colors.indexOf(color0)
            if (0 > index) return

            updateDrawService.update(drawCompatible.changeColor(color0, color1))

            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()

            val newColorPalette = drawCompatible.createColorPalette()
            viewModel.colorPalette.value = newColorPalette
            viewModel.currentColor.value = newColorPalette.colors[index]
            viewModel.backgroundColor.value = drawCompatible.retrieveBackgroundColor()

            animationResetFrameViewModels()
        } else if (history is AnimationHistory.DeleteColor) {
            // Removes a colour: the cells listed in the record become transparent and the colour
            // leaves the palette. Nothing happens if the current colour is not in the palette.
            val currentColor = viewModel.currentColor.value ?: return
            val colors = cells.createColorPalette().colors
            val index = colors.indexOf(currentColor)
            if (0 > index) return

            val newColors = colors.filter { color -> color != history.deleteColor }

            val newColorPalette = ColorPalette.create(newColors.toIntArray())
            // Palette [A, B, C] with current C at 2: deleting C leaves [A, B], so i is -1; the old
            // index 2 is used and clamped to 1, and B becomes current.
            val i = newColorPalette.colors.indexOf(currentColor)
            // カレントカラーも削除された場合はindexを採用。はみだしてたら一個丸める。
            val index1 = Math.min(
                if (0 > i) index else i,
                newColorPalette.colors.size - 1
            )

            val newCellPixels = history.deleteCellPixels.map {
                CellPixel(
                    frameIndex = it.frameIndex,
                    layerIndex = it.layerIndex,
                    pointPixel = PointPixel(
                        color = 0,
                        x = it.pointPixel.x,
                        y = it.pointPixel.y
                    )
                )
            }

            updateDrawService.update(cells.updateCellPixels(newCellPixels))
            updateDrawService.update(cells.updateColorPalette(newColorPalette))
            updateDrawService.update(cells.updateBackgroundColor(history.backgroundColor))

            viewModel.layerColorMaps.value = cells.createActiveColorMaps()
            viewModel.currentColor.value = newColorPalette.colors[index1]
            viewModel.backgroundColor.value = history.backgroundColor
            viewModel.colorPalette.value = newColorPalette

            animationResetFrameViewModels()
        } else if (history is AnimationHistory.AddColor) {
            // Reinserts the colour at its old index, paints its recorded cells back and restores
            // the background.
            val colors = cells.createColorPalette().colors.toMutableList()
            colors.add(history.addColorIndex, history.addColor)

            val newColorPalette = ColorPalette.create(colors.toIntArray())

            updateDrawService.update(cells.updateCellPixels(history.addCellPixels))
            updateDrawService.update(cells.updateColorPalette(newColorPalette))
            updateDrawService.update(cells.updateBackgroundColor(history.backgroundColor))

            viewModel.layerColorMaps.value = cells.createActiveColorMaps()
            viewModel.backgroundColor.value = history.backgroundColor
            viewModel.colorPalette.value = newColorPalette

            animationResetFrameViewModels()
        }
    }

    private fun animationAddFrame(
        addFrameIndex: Int,
        cellPixelDataList: List<String>
    ) {
        // Saves the frame, inserts its view models at the index, then renumbers all frames.
        val cells = drawCompatible as? AnimationAndCells ?: return

        updateDrawService.update(
            cells.addFrame(
                addFrameIndex,
                cellPixelDataList
            )
        )

        val axisViewModels = viewModel.frameViewModels.value?.toMutableList() ?: return
        axisViewModels.add(
            addFrameIndex,
            AnimationFrameViewModel.create(
                addFrameIndex,
                cells.getCells(addFrameIndex).map { cell ->
                    AnimationCellViewModel.create(
                        cell.frameIndex,
                        cell.layerIndex,
                        cell.bitmap,
                        isActive = false,
                        isActiveLine = cells.retrieveActiveFrameIndex() == addFrameIndex || cells.retrieveActiveLayerIndex() == cell.layerIndex
                    )
                }
            )
        )
        viewModel.frameViewModels.value = axisViewModels

        animationUpdateFrameIndex()
    }

    private fun animationDeleteFrame(deleteFrameIndex: Int) {
        val cells = drawCompatible as? AnimationAndCells ?: return

        // Taken before the deletion, because the maps need rereading only when the active frame
        // goes.
        val isActiveColorMapUpdate =
            cells.retrieveActiveFrameIndex() == deleteFrameIndex

        updateDrawService.update(cells.deleteFrame(deleteFrameIndex))

        // View models are removed by their stored frame index; then all are renumbered and the
        // active flags reapplied.
        viewModel.frameViewModels.value = viewModel.frameViewModels.value?.filter { model ->
            model.frameIndex.value != deleteFrameIndex
        }

        animationUpdateFrameIndex()
        animationUpdateActiveIndex(
            cells.retrieveActiveFrameIndex(),
            cells.retrieveActiveLayerIndex()
        )

        if (isActiveColorMapUpdate) {
            viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        }
    }

    private fun animationSwapFrame(sourceIndex: Int, destinationIndex: Int) {
        val cells = drawCompatible as? AnimationAndCells ?: return
        val viewModels = viewModel.frameViewModels.value ?: return

        updateDrawService.update(cells.changeFrameIndex(sourceIndex, destinationIndex))

        // Moves one frame by adjacent swaps: [a, b, c, d] from 0 to 2 swaps 0–1 and then 1–2,
        // giving [b, c, a, d]. The view model's list is changed in place and set again so
        // observers fire.
        if (sourceIndex > destinationIndex) {
            val toStep = destinationIndex
            for (step in sourceIndex downTo toStep + 1 step 1) {
                Collections.swap(viewModels, step, step - 1)
            }
        } else {
            val toStep = destinationIndex
            for (step in sourceIndex..(toStep - 1) step 1) {
                Collections.swap(viewModels, step, step + 1)
            }
        }

        viewModel.frameViewModels.value = viewModels

        animationUpdateFrameIndex()
    }

    private fun animationUpdateFrameIndex() {
        // Renumbers frames and their cells by list position after any insert, delete or move.
        val viewModels = viewModel.frameViewModels.value

        viewModels?.forEachIndexed { frameIndex, viewModel ->
            viewModel.frameIndex.value = frameIndex

            viewModel.cellViewModels.value?.forEach { model ->
                model.frameIndex.value = frameIndex
            }
        }
    }

    private fun animationUpdateActiveIndex(
        activeFrameIndex: Int,
        activeLayerIndex: Int
    ) {
        // Saves the active cell, tells the screen the frame, and sets each cell's active and
        // active-line flags.
        val animationCells = drawCompatible as? AnimationAndCells ?: return

        updateDrawService.update(
            animationCells.updateActiveIndex(
                activeFrameIndex,
                activeLayerIndex
            )
        )
        editorViewModel?.currentFrameIndex?.value = activeFrameIndex

        val frameViewModels = viewModel.frameViewModels.value ?: return
        frameViewModels.forEach { frameViewModel ->
            frameViewModel.cellViewModels.value?.forEachIndexed { layerIndex, model ->
                val isActiveAxis =
                    frameViewModel.frameIndex.value?.equals(activeFrameIndex) ?: false

                val isActiveLayer = layerIndex == activeLayerIndex

                // セル
                model.isActive.value = isActiveAxis && isActiveLayer
                // 縦軸と横軸
                model.isActiveLine.value = isActiveAxis || isActiveLayer
            }
        }
    }

    private fun onRegisterCurrentPaletteError(throwable: Throwable) {
        // Logs the error and shows a generic message.
        logger.e(TAG, throwable)
        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
    }

    /**
     * DrawActivity's entry point. Koin hands in the first activity (parametersOf(this, draw)); a
     * recreated activity passes itself, since the presenter outlives it. The view model is created
     * once and kept.
     */
    fun onCreated(view: DrawViewInput = this.view, editorViewModel: EditorDrawViewModel? = null, drawViewModel: DrawViewModel? = null) {
        // onCreate runs before binding so the mirrors see filled values. LiveData.observeForever
        // delivers the current value on registration, so the screen receives the whole state at
        // once.
        onCreate(view, drawViewModel ?: if (::viewModel.isInitialized) viewModel else DrawViewModel())
        if (editorViewModel != null) bindEditorViewModel(editorViewModel)
    }

    /**
     * Mirrors this presenter's drawing state into the screen's view model, which the activity's
     * views follow: the layers (as images), the current colour, sizes, the canvas size and
     * background, and whether this is an animation. The mirrors stop in detach.
     */
    private fun bindEditorViewModel(editorViewModel: EditorDrawViewModel) {
        this.editorViewModel = editorViewModel
        // Previous mirrors are removed first, so rebinding never leaves two observers on one
        // source.
        editorMirrors.forEach { it() }
        editorMirrors.clear()
        mirror(viewModel.layerColorMaps) { layerColorMaps ->
            val activeIndex = viewModel.activeLayerIndex.value ?: 0
            // The layers kept here have no opacity: a row keeps the one shown at its position.
            val opacities = editorViewModel.layers.value.orEmpty().map { it.transparency.value }
            // Opacity is kept by position: if row 2 showed 0.5, the rebuilt row 2 keeps 0.5. Rows
            // beyond the old list get 1.
            editorViewModel.layers.value = layerColorMaps.mapIndexed { index, layer ->
                LayerViewModel.create(index, activeIndex, DPLayer(layer.colorMap.getBitmap(1), layer.isVisible, layer.isAlphaLock, opacities.getOrElse(index) { 1f }))
            }
        }
        mirror(viewModel.activeLayerIndex) { editorViewModel.selectedIndex.value = it }
        mirror(viewModel.currentColor) { editorViewModel.color.value = it }
        mirror(viewModel.backgroundColor) { editorViewModel.backgroundColor.value = it }
        mirror(viewModel.rectangle) { editorViewModel.drawSize.value = DPDrawSize(it.width, it.height) }
        mirror(viewModel.penSize) { editorViewModel.penSize.value = it }
        mirror(viewModel.eraserSize) { editorViewModel.eraserSize.value = it }
        mirror(viewModel.isAnimation) { editorViewModel.isAnimation.value = it }
        mirror(viewModel.isVisibleAnimationTools) { editorViewModel.isVisibleTimeline.value = it }
        mirror(viewModel.isVisibleAds) { editorViewModel.isVisibleAd.value = it }
        mirror(viewModel.isVisibleEditPaletteView) { editorViewModel.isVisibleEditPalette.value = it }
        mirror(viewModel.selectedEditColorTabIndex) { editorViewModel.editPaletteTabIndex.value = it }
        mirror(viewModel.isVisibleGuide) { editorViewModel.isVisibleGrid.value = it }
        mirror(viewModel.guideColor) { editorViewModel.gridLineColor.value = it }
        mirror(viewModel.isEnabledPreview) { editorViewModel.isEnabledPreview.value = it }
        // The shape button and the shape menu show the last shape chosen.
        mirror(viewModel.drawMode) { mode -> mode.currentShape?.let { editorViewModel.penType.value = app.canvas.ShapeTool.valueOf(it.name) } }
        mirror(viewModel.framesPerSeconds) { editorViewModel.fps.value = it }
        // The frame menu and the simple timeline read the screen's frames; a frame keeps its own
        // display time across timeline rebuilds.
        mirror(viewModel.frameViewModels) { frames ->
            val old = editorViewModel.frameViewModels.value
            // Missing or zero frames per second count as 1.
            val fps = (viewModel.framesPerSeconds.value ?: 0).takeIf { it > 0 } ?: 1
            editorViewModel.frameViewModels.value = frames.mapIndexed { index, frame ->
                val cells = frame.cellViewModels.value.orEmpty().map { cell ->
                    app.animation.viewmodel.AnimationCellViewModel(cell.layerIndex, MutableStateFlow(cell.image.value!!),
                        MutableStateFlow(cell.isActive.value == true), MutableStateFlow(cell.isActiveLine.value == true))
                }
                // Existing frame objects are reused by position, so their own display times
                // survive a rebuild. New ones last 1 / fps seconds, 0.125 at 8 fps.
                old.getOrNull(index)?.also { it.cellViewModels.value = cells }
                    ?: app.animation.viewmodel.AnimationFrameViewModel(MutableStateFlow(index), MutableStateFlow(1.0f / fps), MutableStateFlow(false), MutableStateFlow(cells))
            }
            // The simple timeline wraps each frame together with the screen's background colour.
            editorViewModel.frames.value = editorViewModel.frameViewModels.value.map {
                AnimationSimpleFrameViewModel(editorViewModel.backgroundColor, it, emptyList())
            }
        }
        mirror(viewModel.guideMode) {
            // GuideMode maps one to one onto the screen's divisions.
            editorViewModel.selectionScope.value = when (it) {
                GuideMode.ALL -> app.canvas.Divisions.ALL
                GuideMode.TWO -> app.canvas.Divisions.TWO
                GuideMode.THREE -> app.canvas.Divisions.THREE
            }
        }
        mirror(viewModel.colorPalette) { palette ->
            val currentColor = viewModel.currentColor.value
            // A placeholder follows the colours. The selected index is -1 when the current colour
            // is not in the palette.
            editorViewModel.paletteColors.value =
                palette.colors.map { ColorPencilViewModel(it, it == currentColor) } + ColorPencilPlaceholder()
            editorViewModel.selectedColorIndex.value = palette.colors.indexOfFirst { it == currentColor }
        }
    }

    private fun <T> mirror(source: androidx.lifecycle.LiveData<T>, onChanged: (T) -> Unit) {
        // null values are skipped, so the screen never receives them.
        val observer = androidx.lifecycle.Observer<T> { value -> if (value != null) onChanged(value) }
        source.observeForever(observer)
        // The removal is kept for detach and for rebinding.
        editorMirrors.add { source.removeObserver(observer) }
    }

    /**
     * A background image picked by the user: decoded off the main thread, then shown behind the
     * canvas.
     */
    fun setBackgroundImage(uri: Uri) {
        Single.fromCallable {
            // Decode failures, a null stream or bitmap included, reach the error branch, which
            // logs and shows a message.
            applicationContext.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it)!! }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ editorViewModel?.backgroundImage?.value = it }, {
                logger.e(TAG, it)
                viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
            })
            .addTo(disposables)
    }

    // The background image row of the layer panel (layer/CanvasLayersFragment): whether the image
    // shows behind the canvas, and its opacity.
    val backgroundImageVisible = kotlinx.coroutines.flow.MutableStateFlow(true)
    val backgroundImageOpacity = kotlinx.coroutines.flow.MutableStateFlow(1f)

    fun onClickBackgroundImageVisibility() {
        // Toggles the background image's visibility.
        backgroundImageVisible.value = !backgroundImageVisible.value
    }

    fun onChangeBackgroundImageOpacity(opacity: Float) {
        backgroundImageOpacity.value = opacity
    }

    /**
     * The area the canvas view shows after a pan or zoom becomes the screen's visible area.
     */
    fun onVisibleAreaChanged(drawArea: DrawArea) {
        // Only forwarded; nothing is kept here.
        editorViewModel?.visibleDrawArea?.value = drawArea
    }

    /**
     * Each drawn frame reports the area it showed; the cursor is kept inside it, so the push button
     * never draws outside what the user sees.
     */
    fun onDrawFrame(drawArea: DrawArea) {
        // An area with left 10 and width 20 keeps x in 10..29, so a cursor at 35 moves to 29.
        val x = pointerCellPosition.x.coerceIn(drawArea.leftTop.x, drawArea.leftTop.x + drawArea.size.width - 1)
        val y = pointerCellPosition.y.coerceIn(drawArea.leftTop.y, drawArea.leftTop.y + drawArea.size.height - 1)
        pointerCellPosition = Point(x, y)
    }

    /**
     * Holding an edge of the selection while resizing shows the selection moving, as in the
     * selection-move tool.
     */
    fun onSelectResizeEdgeTouchStateChanged(isTouchingEdge: Boolean) {
        // Mirrored into the screen's moving flag.
        editorViewModel?.isMoving?.value = isTouchingEdge
    }

    /**
     * The layer list, animation flag or frame changed on the screen: in an animation the active
     * frame follows the screen's frame, then the timeline is rebuilt.
     */
    fun onLayerStateChanged(layers: List<LayerViewModel>?, isAnimation: Boolean, frameIndex: Int) {
        // The layer panel shows whenever there are layers. In an animation, a screen frame that
        // differs from the active one becomes active with the view model's active layer, or 0 when
        // that is unknown.
        editorViewModel?.isVisibleLayerContainer?.value = !layers.isNullOrEmpty()
        if (isAnimation && frameIndex != drawCompatible.retrieveActiveFrameIndex()) {
            animationUpdateActiveIndex(frameIndex, viewModel.activeLayerIndex.value ?: 0)
        }
    }

    fun onClickBack() {
        // Commits pending work, saves, logs and closes with an OK result.
        decide()
        pause()
        onBackPressed()
        viewInput?.setResultOk()
        viewInput?.finish()
    }

    /**
     * The push button draws at the cursor's last cell, which onPointerUpdated keeps.
     */
    fun onPushButtonTouched(event: MotionEvent) {
        when (event.action) {
            // Down and up act at the cursor's cell. A cancel counts as a release and commits.
            MotionEvent.ACTION_DOWN -> pushButtonDown(Point(pointerCellPosition))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pushButtonUp(Point(pointerCellPosition))
        }
    }

    fun onPenDown(cellPosition: DPPoint) {
        // The cursor's cell follows the pen, so the push button later acts where the pen was.
        pointerCellPosition = Point(cellPosition.x, cellPosition.y)
        pushButtonDown(Point(cellPosition.x, cellPosition.y))
    }

    fun onPenUp(cellPosition: DPPoint) {
        pointerCellPosition = Point(cellPosition.x, cellPosition.y)
        pushButtonUp(Point(cellPosition.x, cellPosition.y))
    }

    fun onPointerUpdated(previousPosition: DPPoint, currentPosition: DPPoint) {
        pointerCellPosition = Point(currentPosition.x, currentPosition.y)
        pointerUpdated(
            UpdatePoint(
                Point(previousPosition.x, previousPosition.y),
                Point(currentPosition.x, currentPosition.y)
            )
        )
    }

    fun onPointerMoved(movementPoint: MovementPoint) {
        pointerMoved(movementPoint)
    }

    /**
     * Saves the active frame as a PNG, enlarged by scale with nearest-neighbour scaling.
     */
    fun saveCurrentFrame(scale: Int) {
        // The frame image is built on the calling thread; scaling, encoding and writing run on the
        // io scheduler. A failed PNG compress fails the check and reaches the error branch.
        val image = drawCompatible.createActiveFrameImage()
        Completable.fromAction {
            val scaled = Bitmap.createScaledBitmap(image, image.width * scale, image.height * scale, false)
            val relativePath = Environment.DIRECTORY_PICTURES + "/norlalia"
            val fileName = "norlalia_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            // Same storage split as the time-lapse export: MediaStore from API level Q, and before
            // that a file plus a media scan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
                val contentResolver = applicationContext.contentResolver
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                contentResolver.openOutputStream(uri)!!.use { check(scaled.compress(Bitmap.CompressFormat.PNG, 100, it)) }
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStorageDirectory(), relativePath)
                dir.mkdirs()
                val file = File(dir, "$fileName.png")
                FileOutputStream(file).use { check(scaled.compress(Bitmap.CompressFormat.PNG, 100, it)) }
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.toString()), null, null)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analytics.logEvent(LogEvent.DrawSaved(draw.drawType, ScreenName.DRAW))
                viewInput?.showMessage(applicationContext.getString(R.string.save_success))
            }, {
                logger.e(TAG, it)
                viewInput?.showMessage(applicationContext.getString(R.string.save_failure))
            })
            .addTo(disposables)
    }

    /**
     * The colors picked in the color dialog enter the palette edit flow: the current palette color
     * becomes the mix, and finishChangeColor stores it with history.
     */
    // Palette colour menu (toolmenu/PaletteColorMenuDialog): the second colour is picked in the colour dialog,
    // whose result DrawActivity hands to onCombineColor / onIntermediateColor.
    fun onClickCombineColor(anchorRect: Rect) {
        // Opens only when the view is the editor view. The chosen colour comes back through
        // onCombineColor.
        val colorPalette = viewModel.colorPalette.value ?: return
        (viewInput as? app.draw.EditorView)?.showCombineColorDialog(DPPalette.create(colorPalette.colors), anchorRect)
    }

    fun onClickIntermediateColor(anchorRect: Rect) {
        val colorPalette = viewModel.colorPalette.value ?: return
        (viewInput as? app.draw.EditorView)?.showIntermediateColorDialog(DPPalette.create(colorPalette.colors), anchorRect)
    }

    fun onCombineColor(color: Int) {
        // Composites the picked colour over the current one and applies the result as a colour
        // edit. A fully opaque pick replaces the colour; a fully transparent one leaves it as it
        // was.
        val currentColor = viewModel.currentColor.value ?: return
        // Source-over composition of the picked color on the current one.
        val srcA = Color.alpha(color) / 255f
        val dstA = Color.alpha(currentColor) / 255f
        val outA = srcA + dstA * (1 - srcA)
        // Both colours are fully transparent, so there is nothing to mix.
        if (outA == 0f) return
        fun mix(src: Int, dst: Int) = ((src * srcA + dst * dstA * (1 - srcA)) / outA).toInt()
        editColorTo(
            Color.argb(
                (outA * 255).toInt(),
                mix(Color.red(color), Color.red(currentColor)),
                mix(Color.green(color), Color.green(currentColor)),
                mix(Color.blue(color), Color.blue(currentColor))
            )
        )
    }

    fun onIntermediateColor(color: Int) {
        // Channel averages, truncated: opaque red and opaque blue give alpha 255, red 127, green
        // 0, blue 127.
        val currentColor = viewModel.currentColor.value ?: return
        editColorTo(
            Color.argb(
                (Color.alpha(color) + Color.alpha(currentColor)) / 2,
                (Color.red(color) + Color.red(currentColor)) / 2,
                (Color.green(color) + Color.green(currentColor)) / 2,
                (Color.blue(color) + Color.blue(currentColor)) / 2
            )
        )
    }

    private fun editColorTo(newColor: Int) {
        // A full edit cycle: preview, then save with history, or refusal if the colour duplicates
        // another palette entry.
        startEditColor()
        changeEditColor(newColor)
        finishChangeColor()
    }

    fun onStrokeColor(color: Int, anchorView: View) {
        // Same as tapping that palette colour.
        onClickEditColorItem(anchorView, color)
    }

    fun onStrokeColorConfirmed() {
        // Ends a colour edit started elsewhere.
        finishChangeColor()
    }

    /**
     * Draws the border around the selection in the picked color.
     */
    fun onBorderColor(color: Int) {
        // The picked colour becomes current first, so the ring is painted in it.
        viewModel.currentColor.value = color
        onClickCreateBorder()
    }

    fun onClickBorder() {
        onClickCreateBorder()
    }

    fun onAddColorClicked() {
        onClickAddColor()
    }

    fun onClickClear() {
        // Clears the active layer of a canvas, or the active cell of an animation.
        when (draw.drawType) {
            DrawType.CANVAS -> onClickClearLayer(drawCompatible.retrieveActiveLayerIndex())
            DrawType.ANIMATION -> animationOnClickClearCell(
                drawCompatible.retrieveActiveFrameIndex(),
                drawCompatible.retrieveActiveLayerIndex()
            )
            else -> Unit
        }
    }

    fun onClickColorPencil() {
        onClickPalette()
    }

    /** Tapping the selection tool again opens its menu (rect / magic wand / lasso), as the pen's and shape's do. */
    fun onClickSelect() {
        // From another tool, pending work is committed and a rectangle selection starts.
        if (viewModel.drawMode.value?.isSelection == true) {
            (viewInput as? app.draw.EditorView)?.showSelectMenu()
        } else {
            decide()
            onClickRectSelect()
        }
    }

    /** Tapping the fill tool again opens its menu (bucket / gradient). */
    fun onClickFill() {
        // A second tap opens the fill menu; otherwise the bucket tool starts.
        if (viewModel.drawMode.value?.isBucket == true) (viewInput as? app.draw.EditorView)?.showFillMenu() else onClickBucket()
    }

    /** The shape button enters the shape it shows (the last one chosen), or opens the shape menu. */
    fun onClickShape() {
        // The screen's shape is matched to a ShapeMode by name, and LINE is used when it is
        // unknown.
        onClickShapeButton(ShapeMode.valueOf(editorViewModel?.penType?.value?.name ?: ShapeMode.LINE.name))
    }

    /** The select / resize menu, starting at the canvas size (its custom size resizes the canvas). */
    fun onClickSelectResize() {
        // Only the editor view shows this menu.
        val rectangle = viewModel.rectangle.value ?: return
        (viewInput as? app.draw.EditorView)?.showSelectResizeMenu(DPDrawSize(rectangle.width, rectangle.height))
    }

    fun onClickLayerSettings() {
        onClickLayer()
    }

    fun onClickPreviewMenu() {
        (viewInput as? app.draw.EditorView)?.showPreviewSettings()
    }

    /** The view settings button opens the canvas menu (grid, preview, onion skin). */
    fun onClickViewSettingsMenu() {
        onClickCanvasMenu()
    }

    fun onClickVisibleArea() {
        viewInput?.resetZoomRate()
    }

    /** The paste menu shows the copied pixels (its PaletteProvider): none while nothing is copied. */
    fun onLongClickPaste() {
        // There is nothing to show without copied pixels. The provider is fetched from Koin's
        // global context and receives the clipboard as colours with positions.
        if (copiedSelectionContinuousPixels.isEmpty()) return
        org.koin.core.context.GlobalContext.get().get<paste.PaletteProvider>()
            .set(copiedSelectionContinuousPixels.map { app.color.PointPixel(it.color, app.color.Point2(it.x, it.y)) }.toSet())
        (viewInput as? app.draw.EditorView)?.showPasteMenu()
    }

    fun onTabSelected(position: Int) {
        // Tab positions map onto the three edit-colour tabs; other positions are ignored.
        when (position) {
            EDIT_COLOR_TAB_INDEX_PRESET -> onClickEditColorPreset()
            EDIT_COLOR_TAB_INDEX_VALUE -> onClickEditColorValue()
            EDIT_COLOR_TAB_INDEX_MY_PALETTE -> onClickEditColorDorsaVan()
        }
    }

    fun onEditPaletteColorClicked() {
        // Begins an edit of the current palette colour.
        startEditColor()
    }

    fun onEditPaletteButtonClicked() {
        onClickPalette()
    }

    fun onEditPaletteTextClicked() {
        onClickPalette()
    }

    fun onEditPaletteSettingsClicked() {
        registerCurrentPalette()
    }

    fun onEditPaletteCloseClicked() {
        // Closes any colour edit with a save or a refusal, then hides the palette.
        finishChangeColor()
        onClickDrawPrevent()
    }

    fun onApplyConfirmed() {
        // This confirmation exports the time lapse.
        onClickExportTimeLapse()
    }

    fun onDismissConfirmed() {
        // This confirmation opens the share size dialog.
        showShareImage()
    }

    fun onExportConfirmed() {
        // This confirmation opens the save size dialog.
        showSaveImage()
    }

    fun onPreviewPermission() {
        // Granting preview turns preview on.
        onCheckedChangedPreviewSwitch(true)
    }

    fun onImagePickFailed(throwable: Throwable) {
        logger.e(TAG, throwable)
        viewInput?.showMessage(applicationContext.getString(R.string.unknown_error))
    }

    /** The flip menu: the selection flipped horizontally or vertically. */
    fun onClickFlip() {
        (viewInput as? app.draw.EditorView)?.showFlipMenu()
    }

    fun onClickRotate() {
        (viewInput as? app.draw.EditorView)?.showRotateMenu()
    }

    /**
     * Turns the active layer a quarter turn clockwise about its centre; on a non-square canvas the
     * cells that land outside stay transparent.
     */
    private fun rotateQuarterTurn() {
        // Target cell (x, y) reads the source at (y - d, height - 1 - x - d), where d = (height -
        // width) / 2. On a 4×4 layer d is 0, so the top-left source cell lands at (3, 0), the top
        // right: a clockwise turn.
        transformActiveColorMap { source, x, y ->
            val sourceX = y - (source.height - source.width) / 2
            val sourceY = source.height - 1 - x - (source.height - source.width) / 2
            if (sourceX in 0 until source.width && sourceY in 0 until source.height) {
                source.getColor(sourceX, sourceY)
            } else {
                Color.TRANSPARENT
            }
        }
    }

    /** The rotate menu's buttons: rotationCount quarter turns, clockwise or not. */
    fun rotate(rotationCount: Int = 1, isClockwise: Boolean) {
        // Turns are reduced modulo 4, so one anticlockwise turn is three clockwise ones and five
        // clockwise turns are one. Each turn is its own commit and history entry.
        repeat(Math.floorMod(if (isClockwise) rotationCount else -rotationCount, 4)) { rotateQuarterTurn() }
    }

    private fun transformActiveColorMap(colorAt: (ColorMap, Int, Int) -> Int) {
        // Commits pending work, then builds a new map cell by cell from a copy of the active layer
        // and commits it like a stroke.
        decide()
        val activeLayerIndex = viewModel.activeLayerIndex.value ?: return
        val source =
            viewModel.layerColorMaps.value?.getOrNull(activeLayerIndex)?.colorMap?.deepCopy()
                ?: return
        val colorMap = ColorMap.create(source.width, source.height)
        for (x in 0 until source.width) {
            for (y in 0 until source.height) {
                colorMap.setColor(x, y, colorAt(source, x, y))
            }
        }
        animationPushCurrentColorMapToHistory()
        updateDrawService.update(drawCompatible.updateActiveColorMap(colorMap))
        animationUpdateCurrentCellImage()
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        canvasPushCurrentStateToHistory()
    }

    /**
     * Export state around an interstitial ad: Setup while the ad shows and the export runs, then
     * Save, or Share with what to hand over when the ad closes.
     */
    sealed class ExportType {
        object Setup : ExportType()
        object Save : ExportType()
        class Share(
            val exportMimeType: ExportMimeType,
            val fileUri: Uri,
            val shareText: String
        ) : ExportType()
    }

    companion object {
        private const val TAG = "DrawPresenter"
        /**
         * These match the tab indexes used by onClickEditColorPreset, onClickEditColorValue and
         * onClickEditColorDorsaVan.
         */
        private const val EDIT_COLOR_TAB_INDEX_PRESET = 0 // プリセット
        private const val EDIT_COLOR_TAB_INDEX_VALUE = 1
        private const val EDIT_COLOR_TAB_INDEX_MY_PALETTE = 2 // マイパレット
    }

    // ---- Tool menus (toolmenu/*, animation/framemenu/*): settings the menus read from the screen's view model. ----
    // The drawing reads them from there (nibs, patterns, shape fill and ratio, diagonal bucket, gradient),
    // DrawActivity shows the onion skin from them; the shape nib is kept as state only.

    /** Pen menu: the pen's nib (circle / square). */
    fun setPenShape(shape: app.canvas.BrushShape) {
        // getDrawPoints reads it for pen strokes.
        editorViewModel?.brushShape?.value = shape
    }

    /**
     * Eraser menu: the eraser's stroke pattern, the pixels its strokes erase; the eraser stays on
     * the tool it was opened from.
     */
    fun setEraserPattern(pattern: app.canvas.PenPattern) {
        // The lock set is rebuilt for the new pattern. The screen's eraser tool keeps the tool it
        // returns to, unwrapped when the tool was already an eraser.
        eraserPattern = pattern
        updateMeshLockPoints()
        val editor = editorViewModel ?: return
        val tool = editor.tool.value
        editor.tool.value = app.canvas.DrawMode.Eraser(pattern, if (tool is app.canvas.DrawMode.Eraser) tool.drawMode else tool)
    }

    /** Eraser menu: the eraser's nib (circle / square). */
    fun setEraserShape(shape: app.canvas.BrushShape) {
        // getDrawPoints reads it for eraser strokes.
        editorViewModel?.eraserShape?.value = shape
    }

    /** Shape menu: the shape's nib (circle / square); kept as state only, the shapes here are drawn one pixel wide. */
    fun setBrushShape(shape: app.canvas.BrushShape) {
        editorViewModel?.fillShape?.value = shape
    }

    fun setShapeFill(enabled: Boolean) {
        // Read by fillShapePoints.
        editorViewModel?.isShapeFill?.value = enabled
    }

    fun setShapeFixedRatio(enabled: Boolean) {
        // Read by fixedRatioShapePoint.
        editorViewModel?.isShapeFixedRatio?.value = enabled
    }

    /** Fill menu: bucket or gradient; the fill tool (DrawMode.Bucket) draws the chosen type. */
    fun setFillType(type: app.canvas.FillType) {
        editorViewModel?.bucketMode?.value = type
        // Also enters the fill tool.
        onClickBucket()
    }

    /**
     * The gradient fill, from the drag's start (empty) to its end (filled, as beyond it): the
     * dithered cells of the chosen step in the current colour, over the whole layer or over the
     * area the bucket would fill from the start. History as the bucket's.
     */
    private fun fillGradient(startPoint: Point, endPoint: Point) {
        // The area is either every pattern cell of the layer or only the cells inside the bucket
        // region from the start point. That region is empty when the start already has the current
        // colour, so nothing is drawn then.
        animationPushCurrentColorMapToHistory()
        val currentColor = viewModel.currentColor.value ?: return
        val layerColorMap = viewModel.layerColorMaps.value?.getOrNull(viewModel.activeLayerIndex.value ?: return)?.colorMap ?: return
        val cells = pagination.PatternBuilder.create(
            app.color.Point2(startPoint.x, startPoint.y),
            app.color.Point2(endPoint.x, endPoint.y),
            DPDrawSize(layerColorMap.width, layerColorMap.height),
            editorViewModel?.gridStep?.value ?: app.canvas.StepCount.TWO,
            true
        ).map { Point(it.x, it.y) }.toSet()
        val area = if (editorViewModel?.isGradientTargetEntireLayer?.value == true) cells
        else cells intersect createFilledColorMap(colorMap = layerColorMap, fillIndex = currentColor, startPoint = startPoint)
        // Alpha lock applies as it does for the bucket.
        val points = canvasFilterByAlphaLockPoints(area)
        if (points.isEmpty()) return
        val copiedColorMap = layerColorMap.deepCopy()
        points.forEach { copiedColorMap.setColor(it.x, it.y, currentColor) }
        updateDrawService.update(drawCompatible.updateActiveColorMap(copiedColorMap))
        animationUpdateCurrentCellImage()
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        viewModel.activeColorMap.value = null
        canvasPushCurrentStateToHistory()
    }

    fun setBucketDiagonal(enabled: Boolean) {
        // Read by createFilledColorMap.
        editorViewModel?.isBucketDiagonal?.value = enabled
    }

    fun setGradientStep(step: app.canvas.StepCount) {
        // The pattern step that fillGradient uses.
        editorViewModel?.gridStep?.value = step
    }

    fun setGradientTargetEntireLayer(enabled: Boolean) {
        // Chooses between the whole layer and the bucket region in fillGradient.
        editorViewModel?.isGradientTargetEntireLayer?.value = enabled
    }

    /** Select / resize menu: whether the selection's edges can be dragged, and the fixed aspect ratio. */
    fun setSelectResizeEnableTouch(enabled: Boolean) {
        // Only sets the screen's flag.
        editorViewModel?.isSelectResizeEnableTouch?.value = enabled
    }

    fun setSelectResizeFixedRatio(enabled: Boolean) {
        // Writes the screen's isRulerVisible flag.
        editorViewModel?.isRulerVisible?.value = enabled
    }

    /** Selection tool menu: the lasso button, a free-form selection in the rect selection's flow. */
    fun onClickLasso() {
        // Keeps a live selection live, extended by lasso drags; otherwise a fresh lasso selection
        // starts.
        editorViewModel?.shape?.value = app.canvas.SelectTool.LASSO
        val drawMode = viewModel.drawMode.value
        viewModel.drawMode.value = if (drawMode?.isSelectionContinuous == true) {
            DrawMode.SelectionContinuous(selectionMode = SelectionMode.LASSO)
        } else {
            DrawMode.Selection(selectionMode = SelectionMode.LASSO)
        }
    }

    // The lasso's corners in this drag, starting at its down point.
    private var lassoPath = listOf<Point>()

    /**
     * The lasso's path from the down point to [newPoint], closed back to the down point: the opaque pixels of
     * [colorMap] it crosses or encloses (even-odd rule).
     */
    private fun lassoSelectionPixels(colorMap: ColorMap, newPoint: Point): Set<PointPixel> {
        // The path restarts whenever its first point is not this press's downStartPoint object.
        // Each press creates a new Point, so every drag begins its own path.
        lassoPath = (if (lassoPath.firstOrNull() === downStartPoint) lassoPath else listOf(downStartPoint)) + newPoint
        // Pixels on the path's lines, including the closing line back to the press, are always
        // selected.
        val crossed = (lassoPath + downStartPoint).zipWithNext { from, to -> getLinePoints(from, to) }.flatten().toSet()
        val edges = lassoPath.zip(lassoPath.drop(1) + downStartPoint)
        // Only the path's bounding box can be crossed or enclosed.
        val xs = max(0, lassoPath.minOf { it.x })..min(colorMap.width - 1, lassoPath.maxOf { it.x })
        val ys = max(0, lassoPath.minOf { it.y })..min(colorMap.height - 1, lassoPath.maxOf { it.y })
        // Even-odd test: a ray from the cell towards larger x counts the path edges it crosses.
        // For the path (0,0), (4,0), (4,4), cell (3,1) crosses one edge and is inside, while (0,1)
        // crosses two and is outside.
        return xs.flatMap { x -> ys.map { y -> Point(x, y) } }
            .filter { p -> p in crossed || edges.count { (a, b) -> (a.y > p.y) != (b.y > p.y) && p.x < a.x + (b.x - a.x) * (p.y - a.y).toFloat() / (b.y - a.y) } % 2 == 1 }
            .map { PointPixel(colorMap.getColor(it.x, it.y), it.x, it.y) }
            .filter { it.color != Color.TRANSPARENT }
            .toSet()
    }

    /** View settings menu: onion skin of the previous / next frame and its opacity. */
    fun setOnionSkinPrevious(enabled: Boolean) {
        // Read when the onion skin of the previous frame is shown.
        editorViewModel?.isOnionSkinPrevious?.value = enabled
    }

    fun setOnionSkinNext(enabled: Boolean) {
        editorViewModel?.isOnionSkinNext?.value = enabled
    }

    fun changeOnionSkinOpacity(alpha: Float) {
        // Sets the opacity while dragging; applyOnionSkinOpacity sets the same value on release.
        editorViewModel?.overlayAlpha?.value = alpha
    }

    fun applyOnionSkinOpacity(alpha: Float) {
        editorViewModel?.overlayAlpha?.value = alpha
    }

    /**
     * The onion skin DrawActivity shows for the frame at [frameIndex] (before / after the active one):
     * its cells as layers, hidden layers hidden; empty past the first or last frame, null outside an animation.
     */
    fun onionSkinFrame(frameIndex: Int): app.color.Frame? {
        // A canvas has no frames, so it returns null.
        val cells = drawCompatible as? AnimationAndCells ?: return null
        return app.color.Frame(cells.getCells(frameIndex).map { cell ->
            DPLayer(cell.bitmap, viewModel.layerColorMaps.value?.getOrNull(cell.layerIndex)?.isVisible ?: true, false, 1f)
        })
    }

    /**
     * Timeline layer menu: the layer's opacity while dragging, then on release. It shows as the
     * layers panel shows it: on the canvas (and the pinned preview) and in the layer's row; the
     * layers kept here have no opacity, so nothing more is stored.
     */
    fun updatePreview(opacity: Float, layerIndex: Int) {
        // Sets the screen's selected-layer opacity and the row's opacity, then tells the editor
        // view to redraw.
        editorViewModel?.selectedLayerOpacity?.value = opacity
        editorViewModel?.layers?.value?.getOrNull(layerIndex)?.transparency?.value = opacity
        (viewInput as? app.draw.EditorView)?.updateLayerOpacity(opacity, layerIndex)
    }

    /**
     * Release stores nothing beyond what the preview set.
     */
    fun commit(opacity: Float, layerIndex: Int) = updatePreview(opacity, layerIndex)

    /**
     * Frame menu: the frame's own display time in seconds (0.01 to 10, the stepper's range), kept on
     * the timeline's frame; the animation model stores only frames per second.
     */
    fun setFrameSeconds(seconds: Float, index: Int) {
        // Clamped, so 12 becomes 10 and 0 becomes 0.01, and the frame is marked as overriding the
        // rate.
        val frame = editorViewModel?.frameViewModels?.value?.getOrNull(index) ?: return
        frame.frameSeconds.value = seconds.coerceIn(0.01f, 10.0f)
        frame.isOverrideFrameSeconds.value = true
    }

    fun increaseFrameSeconds(seconds: Float, index: Int) = setFrameSeconds(seconds, index)

    fun decreaseFrameSeconds(seconds: Float, index: Int) = setFrameSeconds(seconds, index)

    /** Back to the animation's own rate: one frame lasts 1 / frames per second. */
    fun resetFrameSeconds(index: Int) {
        val frame = editorViewModel?.frameViewModels?.value?.getOrNull(index) ?: return
        // Without a positive frames-per-second value nothing changes. At 8 frames per second a
        // frame lasts 0.125 seconds.
        val framesPerSeconds = (viewModel.framesPerSeconds.value ?: 0).takeIf { it > 0 } ?: return
        frame.frameSeconds.value = 1.0f / framesPerSeconds
        frame.isOverrideFrameSeconds.value = false
    }

    /** Palette edit menu: orders the palette by hue, then saturation, then brightness. */
    fun sortPaletteColors() {
        val colorPalette = viewModel.colorPalette.value ?: return
        // All three selectors reuse one HSV array. A grey (hue 0, saturation 0) sorts before pure
        // red (hue 0, saturation 1).
        val hsv = FloatArray(3)
        val sorted = colorPalette.colors.sortedWith(compareBy<Int>(
            { Color.colorToHSV(it, hsv); hsv[0] },
            { Color.colorToHSV(it, hsv); hsv[1] },
            { Color.colorToHSV(it, hsv); hsv[2] },
        ))
        applyPaletteColors(sorted)
    }

    /**
     * Palette edit menu: drops the palette colours that no pixel of any layer (every frame in an
     * animation) uses. A palette keeps at least two colours, as when deleting one colour.
     */
    fun removeUnusedColors() {
        val colorPalette = viewModel.colorPalette.value ?: return
        // Collects every colour used in every cell of every frame, or in every canvas layer.
        val colorMaps = (drawCompatible as? AnimationAndCells)?.let { cells ->
            cells.frames.flatMap { frame -> frame.cells.map { cells.createColorMap(frame.frameIndex, it.layerIndex) } }
        } ?: drawCompatible.createActiveColorMaps().map { it.colorMap }
        val usedColors = HashSet<Int>()
        colorMaps.forEach { colorMap ->
            for (x in 0 until colorMap.width) for (y in 0 until colorMap.height) usedColors.add(colorMap.getColor(x, y))
        }
        val used = colorPalette.colors.filter { it in usedColors }
        // Keeps the used colours, topped up to two with the first unused ones in palette order:
        // [A, B, C, D] with only C used keeps [A, C].
        val kept = used + colorPalette.colors.filter { it !in usedColors }.take(maxOf(0, 2 - used.size))
        applyPaletteColors(colorPalette.colors.filter { it in kept })
    }

    private fun applyPaletteColors(colors: List<Int>) {
        // Nothing happens when the order and content are unchanged. A current colour no longer in
        // the palette is replaced by the first one.
        val colorPalette = viewModel.colorPalette.value ?: return
        if (colors == colorPalette.colors.toList()) return
        val newColorPalette = ColorPalette.create(colors.toIntArray())
        viewModel.colorPalette.value = newColorPalette
        updateDrawService.update(drawCompatible.updateColorPalette(newColorPalette))
        if (viewModel.currentColor.value !in colors) viewModel.currentColor.value = colors.first()
        canvasPushCurrentStateToHistory()
    }
}
