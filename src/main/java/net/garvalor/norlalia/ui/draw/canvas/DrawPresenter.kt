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

/**
 * Holds the drawing screen's state and handles its events. onCreate must run first, because
 * viewModel is lateinit and reading it earlier throws.
 */
class DrawPresenter(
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
    private lateinit var viewModel: DrawViewModel
    private var viewInput: DrawViewInput? = null
    private val disposables = CompositeDisposable()
    private var canvasHistoryManager: CanvasHistoryManager? = null
    private var animationHistoryManager: AnimationHistoryManager? = null
    /**
     * Kept apart from disposables so the selection border animation and playback can each be
     * cleared on their own, without cancelling the event title loads.
     */
    private val selectionBorderMaskDisposables = CompositeDisposable()
    private val animationPlayDisposables = CompositeDisposable()
    private var downStartPoint: Point? = null
    // 前回と連続描画か判断するためのポイント一覧
    private var drawContinuityPoints: List<Point> = emptyList()
    private val selectionHistoryStacker = SelectionHistoryStacker()
    // 選択範囲を作ったピクセル情報
    private var selectionContinuousPixels: Set<PointPixel> = setOf()
    private var copiedSelectionContinuousPixels: Set<PointPixel> = setOf()
    private var downSelectionContinuousPixels: Set<PointPixel> = setOf()
    private var meshLockPoints: Set<Point> = setOf()
    private var alphaLockPoints: Set<Point> = setOf()
    // 選択範囲を移動するときのオフセット論理座標
    private var moveOffsetPoint: Point = Point()
    // 選択範囲を移動するときに原点にセットする選択した範囲の色コードマップ
    private var moveStartSelectionColorMapImage: Bitmap =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var moveStartSelectionBorderImage: Bitmap =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var palettes: List<Palette> = listOf()
    private var pagingKeyMyPalettes: PagingKey = PagingKey.empty()
    private var loadingMyPalettes: Boolean = false
    private var interstitialAd: InterstitialAd? = null
    private var exportInfoForAd: ExportType? = null
    private val selectionColorMapPaint = Paint().apply {
        style = Paint.Style.FILL
        // Anti-aliasing stays off here and below so every pixel edge stays hard.
        isAntiAlias = false
    }
    private val selectionBorderPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = BLACK
        strokeWidth = 2f
        isAntiAlias = false
    }
    private val selectionMaskStrokePaint = Paint().apply {
        color = WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
        // SRC_ATOP draws the stroke only where the destination already has pixels, so the white
        // stroke stays inside the drawn border.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        isAntiAlias = false
    }
    private var editStartColor: Int = TRANSPARENT
    private var editStartColorMap: ColorMap? = null
    private var drawContinuing: Boolean = false
    private var enableUpdateBackgroundColor: Boolean = false

    /**
     * Integer scale that fits the canvas width into 384 px. For example, width 32 gives 12 and
     * width 100 gives 3 (3.84 truncated). Widths over 384 give 0. With no rectangle, the width
     * falls back to 1, giving 384.
     */
    private val selectionImageScale: Int
        get() = (384f / (viewModel.rectangle.value?.width ?: 1)).toInt()

    fun onCreate(viewInput: DrawViewInput, viewModel: DrawViewModel) {
        this.viewInput = viewInput
        this.viewModel = viewModel

        analytics.logScreenEvent(Screen.Draw(draw = draw))

        // Settings are copied into the view model once, when the screen is created.
        viewModel.isAnimation.value = draw.drawType == DrawType.ANIMATION
        viewModel.drawMode.value = DrawMode.Pen(settingService.penMode)
        viewModel.isVisibleAds.value = !settingService.removeAds && !settingService.userIsVerified
        viewModel.isEnabledPixelPerfect.value = settingService.isEnabledPixelPerfect
        viewModel.isEnabledPenMode.value = settingService.isEnabledPenMode
        // Time-lapse state is only set for canvases. For animations, the value is left untouched.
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
        // Throws if the palette has no colors.
        viewModel.currentColor.value = palette.colors[0]
        viewModel.backgroundColor.value = drawCompatible.retrieveBackgroundColor()
        viewModel.layerColorMaps.value = drawCompatible.createActiveColorMaps()
        // These run after the color maps and rectangle above have been set.
        updateMeshLockPoints()
        canvasUpdateAlphaLockPoints()

        // The first run shows only the welcome dialog. It also marks the V3 message as seen, so a
        // new user never gets both.
        if (!settingService.didTutorials) {
            settingService.didTutorials = true
            settingService.viewedDrawV3 = true
            viewInput.showWelcomeMessageDialog()
        } else if (!settingService.viewedDrawV3) {
            settingService.viewedDrawV3 = true
            viewInput.showDrawModeV3Message()
        }

        // All three loads below write the same title. If more than one applies, the last result to
        // arrive wins. A failure shows an error text instead of leaving the loading text.
        viewModel.isVisibleEventText.value =
            drawCompatible.isJoinedTortaNor || drawCompatible.isJoinedUserEvent || drawCompatible.isJoinedOdai

        if (drawCompatible.isJoinedTortaNor) {
            viewModel.eventTitleText.value =
                applicationContext.getString(R.string.loading_event)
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

        if (drawCompatible.isJoinedUserEvent) {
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

        if (drawCompatible.isJoinedOdai) {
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
                canvasHistoryManager = CanvasHistoryManager()
                canvasPushCurrentStateToHistory()
            }
            DrawType.ANIMATION -> {
                // Assumes an animation draw always provides an AnimationAndCells. Any other type
                // throws ClassCastException.
                val drawCompatible = drawCompatible as AnimationAndCells
                viewModel.framesPerSeconds.value = drawCompatible.framesPerSeconds
                animationHistoryManager = AnimationHistoryManager()
                // Layers are sorted by their order field before they reach the timeline.
                viewModel.timelineLayerVisibilityViewModels.value =
                    drawCompatible.layerOptionsList
                        .sortedBy { it.order }
                        .map { TimelineLayerVisibilityViewModel.convert(it) }
                animationResetFrameViewModels()
            }
        }
    }

    fun onBackPressed() {
        analytics.logEvent(LogEvent.DrawBackPressed(draw))
    }

    /**
     * clear() rather than dispose() keeps the composites usable, so subscriptions added after a
     * later onCreate are not disposed straight away.
     */
    fun detach() {
        analytics.logEvent(LogEvent.DrawDetached(draw))
        viewInput = null
        selectionBorderMaskDisposables.clear()
        animationPlayDisposables.clear()
        disposables.clear()
    }

    fun pause() {
        when (draw.drawType) {
            DrawType.CANVAS -> {
                // Assumes a canvas draw always provides a CanvasAndLayers.
                val drawCompatible = drawCompatible as CanvasAndLayers
                updateDrawService.update(drawCompatible.needsUpdateImage())
            }
            // Nothing is saved on pause for animations.
            DrawType.ANIMATION -> {
            }
        }
    }

    /**
     * Runs on every resume. loadInterstitialAds skips loading while an ad is already held.
     */
    fun onResume() {
        loadInterstitialAds()
    }

    private fun loadInterstitialAds() {
        // Only one ad is kept at a time. A failed load leaves it null, so the next resume tries
        // again.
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

    companion object {
        private const val TAG = "DrawPresenter"
        /**
         * Tab positions in the color edit screen.
         */
        private const val EDIT_COLOR_TAB_INDEX_PRESET = 0 // プリセット
        private const val EDIT_COLOR_TAB_INDEX_VALUE = 1
        private const val EDIT_COLOR_TAB_INDEX_MY_PALETTE = 2 // マイパレット
    }
}
