/*
 * Draws a square pixel board from a ColorMap and turns touches into cursor moves, pinch zoom and
 * two-finger panning. Touch events pass through the scale and gesture detectors first, then move
 * cursorPoint in board pixels; setPointerWithInRange turns that into an absolute map cell and
 * reports changes on pointerUpdated. The zoom window state (zoomOffsetPosition,
 * pixelsInZoomedRange, cellSize), viewSize and canvasOffsetPoint are set by setupViewSize and
 * updateZoomRate, and both the touch code and draw read them. The global layout listener must run
 * setupViewSize before resetCursorAndZoomRate so that a board size exists. Rectangle and circle
 * selection advance through setDrawMode from LeftTop to RightBottom to Moving, with onTouchEvent
 * and the cellPointerPosition setter keeping the selection rectangle in step.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import net.garvalor.norlalia.R
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.preference.DeprecatedNorlaLiaPreferences
import net.garvalor.norlalia.service.SettingService
import org.koin.java.KoinJavaComponent

/**
 * Only a Context constructor exists, so the view is built in code rather than inflated from layout
 * XML, which needs an AttributeSet constructor.
 */
class CanvasView constructor(context: Context) : View(context) {

    /**
     * Carries the previous and new absolute map cell, emitted by setPointerWithInRange only when
     * the cell actually changes.
     */
    val pointerUpdated: PublishSubject<UpdatePoint> = PublishSubject.create()

    /**
     * Gets ACTION_UP and ACTION_CANCEL every time, and other events only when no pinch or pan is
     * in progress.
     */
    val touchPhaseForPenMode: PublishSubject<MotionEvent> = PublishSubject.create()

    /**
     * Emitted at the start of each pinch, before the pinch focus cell is worked out.
     */
    val onScaleBegin: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Emitted once per run of two-finger scrolls; the run ends on UP/CANCEL or when a scroll
     * arrives with a different pointer count.
     */
    val onPanBegin: PublishSubject<Unit> = PublishSubject.create()

    private var drawMode: DrawMode = DrawMode.Draw
    /**
     * Pointer, zoom and selection bounds for both axes are taken from width, so the map is handled
     * as a square.
     */
    private var colorMap: ColorMap = ColorMap.create(24, 24)
    /**
     * Pixels drawn at rectSelectLeftTopCellPoint in CircleRightBottom and the Moving modes;
     * setting a new map redraws right away.
     */
    var movingColorMap: ColorMap = ColorMap.create(24, 24)
        set(value) {
            field = value
            invalidate()
        }
    private var drawBackgroundColor = ContextCompat.getColor(context, R.color.draw_background)
    /**
     * Set from the view's own width and height in the layout listener; both stay 0 until the first
     * layout.
     */
    private var canvasWidth: Int = 0
    private var canvasHeight: Int = 0
    /**
     * On-screen pixels per cell, viewSize / pixelsInZoomedRange; for example a 960 px board
     * showing 24 cells gives 40. Stays 0 before the first layout.
     */
    private var cellSize: Float = 0f
    /**
     * Side length in pixels of the square board area; the board always fills it whatever the zoom.
     */
    private var viewSize: Int = 0
    private val mPaint = Paint()
    private val canvasOutlinePaint = Paint() // キャンバスのアウトライン
    private val cellPointerOutlinePaint = Paint() // 描いているピクセルを表示するアウトライン
    private val cellPointerInnerLinePaint = Paint() // セルポインタ用の白い線
    /**
     * Uses DST_IN, so maskedBitmap keeps its fill colour only where the mask bitmap is opaque.
     */
    private val penCursorMaskPaint = Paint() // ペンカーソルとぬりたえるアイコンのペイント
    private val rectSelectLinePaint: Paint
    private val rectSelectInnerLinePaint: Paint
    /**
     * px 座標系でのカーソルの座標
     * TODO: それぞれの座標系について整理、点の座標なのか、左上を始点とした大きさの座標なのかわからない
     */
    private val cursorPoint = PointF() // カーソルを表示するキャンバスの座標
    /**
     * Two-finger pan accumulators: panFraction holds sub-pixel leftovers and panDiff holds whole
     * pixels not yet amounting to a full cell.
     */
    private var panDiffX: Int = 0
    private var panDiffY: Int = 0
    private var panFractionX: Float = 0f
    private var panFractionY: Float = 0f
    private var gridMode = GridMode.GRID

    /**
     * Absolute map cell, which is zoomOffsetPosition plus the cell under cursorPoint. Only
     * setPointerWithInRange and resetCursorAndZoomRate assign it.
     */
    var cellPointerPosition: Point = Point()
        /**
         * 現在カーソルが指しているピクセルの座標
         * TODO: それぞれの座標系について整理、点の座標なのか、左上を始点とした大きさの座標なのかわからない
         */
        private set(value) {
            field = value

            // RectSelectRightBottom / CircleRightBottom の場合は cellPointer の座標変更によって Rect の座標も変更する
            if (drawMode == DrawMode.RectSelectRightBottom || drawMode == DrawMode.CircleRightBottom) {
                // TODO: レイアウトのX座標とかを逆にしたいときにここの min と max を逆にする

                // ActionDown 時の左上座標と現在のセル座標から選択範囲を求める
                val srcRectPoint0 = Point(
                    min(cellPointerPosition.x, rectSelectLeftTopActionDownPoint.x),
                    min(cellPointerPosition.y, rectSelectLeftTopActionDownPoint.y)
                )
                val src2RectPoint0 =
                    Point(
                        max(
                            cellPointerPosition.x,
                            rectSelectLeftTopActionDownPoint.x
                        ), max(cellPointerPosition.y, rectSelectLeftTopActionDownPoint.y)
                    )

                val srcRectLeftTopPoint: Point
                val srcRectRightBottomPoint: Point
                if (src2RectPoint0.x < srcRectPoint0.x) {
                    srcRectLeftTopPoint = src2RectPoint0
                    srcRectRightBottomPoint = srcRectPoint0

                } else {
                    srcRectLeftTopPoint = srcRectPoint0
                    srcRectRightBottomPoint = src2RectPoint0
                }
                // The right/bottom cell is inclusive, so adding 1 turns it into an exclusive edge.
                // The example gives left 2, top 3 and counts 4 by 5.
                val srcRight = srcRectRightBottomPoint.x + 1
                val srcBottom = srcRectRightBottomPoint.y + 1
                val srcLeft: Int
                val srcTop: Int
                if (srcRectRightBottomPoint.y < srcRectLeftTopPoint.y) {
                    srcLeft = srcRectRightBottomPoint.x
                    srcTop = srcRectRightBottomPoint.y + 1
                } else {
                    srcLeft = srcRectLeftTopPoint.x
                    srcTop = srcRectLeftTopPoint.y
                }

                // The selection follows every pointer move while a RightBottom mode is active, so
                // draw never has to derive it.
                rectSelectLeftTopCellPoint.set(srcLeft, srcTop)
                rectSelectXCellCount = srcRight - srcLeft
                rectSelectYCellCount = srcBottom - srcTop
            }
        }

    /**
     * Selection size in cells. Setting a RightBottom mode resets it to 1 by 1, and the pointer
     * setter keeps it at 1 or more.
     */
    var rectSelectXCellCount: Int = 0
    var rectSelectYCellCount: Int = 0

    /**
     * Advanced by one on each 250 ms tick while a selection mode is active; drawRectSelect uses it
     * modulo 9 as the dash phase.
     */
    private var rectSelectLineOffset: Int = 0

    private val rectSelectCursorBitmap: Bitmap?
    private val rectSelectLeftTopBitmap: Bitmap?
    private val rectSelectRightBottomBitmap: Bitmap?
    private val rectSelectMovingBitmap: Bitmap?

    private val penCursorBitmap: Bitmap?
    private val penCursorBaseBitmap: Bitmap?
    private val penCursorOverlayBitmap: Bitmap?

    private val bucketCursorBitmap: Bitmap?
    private val bucketCursorBaseBitmap: Bitmap?
    private val bucketCursorOverlayBitmap: Bitmap?

    private var isPenMode: Boolean = false

    /**
     * 直前にカーソルがさしていたセル座標グリッド上の座標
     */
    private val cellPointerPrePosition = Point()

    /**
     * ACTION_DOWN時にカーソルが指しているピクセルの座標
     */
    private val cellPointerDownPosition = Point()

    /**
     * ACTION_DOWN時にカーソルが指している座標
     */
    private val downEvent = PointF()

    /**
     * 直前にMotionEventが発火された座標
     */
    private val preEvent = PointF()

    /**
     * カーソルがACTION_DOWN時に指していたピクセルの座標
     */
    private val downCursorPoint = PointF()

    /**
     * Kept between MIN_ZOOM_RATE and currentCanvasMaxZoomRate by updateZoomRate. The visible cell
     * count is floor(width / rate), so 32 cells at rate 1.5 shows 21.
     */
    private var currentZoomRate: Float = MIN_ZOOM_RATE
    /**
     * Rate at the moment a pinch began; onScale scales this, not the current rate.
     */
    private var beginZoomRate: Float = MIN_ZOOM_RATE
    /**
     * Map cell under the pinch focus, used by updateZoomRate to centre the new window.
     */
    private var beginZoomCenterPoint: Point = Point()
    private var isScaling: Boolean = false
    /**
     * Recomputed in resetCursorAndZoomRate as width / 16 * 2 with integer division, so a 32-wide
     * map allows 4x and a 64-wide map 8x.
     */
    private var currentCanvasMaxZoomRate: Float = DEFAULT_MAX_ZOOM_RATE
    /**
     * Map cell shown at the board's top-left. Pan and zoom keep it within 0 .. width -
     * pixelsInZoomedRange.
     */
    private val zoomOffsetPosition = Point()
    /**
     * Number of cells shown per side; draw, cursor clamping and pointer mapping all iterate or
     * clamp against it.
     */
    private var pixelsInZoomedRange: Int = 24

    /**
     * 現在選択中の色
     */
    private var currentColor: Int = DEFAULT_DOT_COLOR

    /**
     * Pixel position of the board's top-left inside this view, set by setupViewSize.
     */
    private val canvasOffsetPoint = Point()

    /**
     * Lets the first touch after entering a RightBottom mode fix the selection anchor once;
     * setting a LeftTop mode clears it.
     */
    private var alreadyDecideRectSelectLeftTopActionDownPoint = false

    /**
     * RectSelect で選択する範囲の　CellPoint を左上を始点とした時にサイズとして使用するのでマイナス値も含む
     */
    private val rectSelectLeftTopActionDownPoint = Point()

    /**
     * Absolute map cell of the selection's top-left. moveRectSelect lets it go negative, down to 1
     * - cell count, so part of a moved selection can hang off the map.
     */
    val rectSelectLeftTopCellPoint = Point()

    private var isPanGestureMoving: Boolean = false
    /**
     * True while two-finger scrolling; onTouchEvent then skips cursor handling, and UP/CANCEL
     * clears it.
     */
    private var isPanGesturing: Boolean = false
    /**
     * Makes only the first global layout reset zoom and cursor; later layouts just resize the
     * board.
     */
    private var isFirstLayout = true

    /**
     * Renders the drawable at its intrinsic size into a new ARGB bitmap; a missing resource throws
     * NullPointerException.
     */
    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: throw NullPointerException()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Holds the dash blink timer subscription started in init; onDetachedFromWindow clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned near the end of init, so the attach and detach callbacks can always refer to it.
     */
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onDetachedFromWindow() {
        compositeDisposable.clear()
        // Unregisters the layout listener, since the view tree observer outlives a detached view.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init has already registered the listener, so it is removed first to keep attach from
        // registering it twice.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Resolved from Koin at construction; read on every manual-mode move to get the cursor speed.
     */
    private val settingService: SettingService = KoinJavaComponent.get(SettingService::class.java)

    private val scaleGestureDetector: ScaleGestureDetector
    private val panGestureDetector: GestureDetector

    init {
        this.scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Scales the rate captured at pinch start by the detector's scale factor;
                // updateZoomRate then clamps it and recomputes the window.
                currentZoomRate = beginZoomRate * detector.scaleFactor
                updateZoomRate()
                return super.onScale(detector)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                isScaling = true
                onScaleBegin.onNext(Unit)
                beginZoomRate = currentZoomRate
                // The pinch focus is turned into a map cell. A focus left of the board uses the
                // window's first column, and a focus right of it uses the window's last column.
                val zoomFocusX: Int = if (detector.focusX <= canvasOffsetPoint.x) {
                    zoomOffsetPosition.x
                } else if (detector.focusX >= canvasOffsetPoint.x + viewSize) {
                    zoomOffsetPosition.x + pixelsInZoomedRange - 1
                } else {
                    // For example, with offset x 4, board left 60, focus 300 and 40 px cells, the
                    // focus cell is 4 + 6 = 10.
                    zoomOffsetPosition.x + ((detector.focusX - canvasOffsetPoint.x) / cellSize).toInt()
                }
                val zoomFocusY: Int = if (detector.focusY <= canvasOffsetPoint.y) {
                    zoomOffsetPosition.y
                } else if (detector.focusY >= canvasOffsetPoint.y + viewSize) {
                    zoomOffsetPosition.y + pixelsInZoomedRange - 1
                } else {
                    zoomOffsetPosition.y + ((detector.focusY - canvasOffsetPoint.y) / cellSize).toInt()
                }
                // updateZoomRate centres each new zoom window on this cell for the rest of the
                // pinch.
                beginZoomCenterPoint = Point(zoomFocusX, zoomFocusY)
                return super.onScaleBegin(detector)
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                isScaling = false
                // Runs the clamp and window update once more with the final rate.
                updateZoomRate()
                super.onScaleEnd(detector)
            }
        })
        this.panGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // GestureDetector reports distance as previous minus current position. Dragging two
            // fingers left therefore gives positive values and shifts the window toward higher
            // cells.
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Scrolls that overlap a pinch are consumed without panning, so zoom and pan don't
                // fight over the offset.
                if (isScaling) {
                    return true
                }
                if (e2.pointerCount == 2) {
                    if (!isPanGesturing) {
                        onPanBegin.onNext(Unit)
                        isPanGesturing = true
                        panDiffX = 0
                        panDiffY = 0
                        panFractionX = 0f
                        panFractionY = 0f
                    }

                    // Only whole pixels move into panDiff, and the remainder stays in panFraction.
                    // Two scrolls of 25.6 px give panDiff 25 then 51, leaving 0.2. With 40 px
                    // cells, 51 becomes one cell and 11 px carried over.
                    panFractionX += distanceX
                    panFractionY += distanceY
                    panDiffX += panFractionX.toInt()
                    panDiffY += panFractionY.toInt()
                    panFractionX -= panFractionX.toInt()
                    panFractionY -= panFractionY.toInt()

                    val distanceCellX = panDiffX / cellSize.toInt()
                    panDiffX %= cellSize.toInt()

                    val distanceCellY = panDiffY / cellSize.toInt()
                    panDiffY %= cellSize.toInt()

                    val offsetX: Int = zoomOffsetPosition.x + distanceCellX
                    val offsetY: Int = zoomOffsetPosition.y + distanceCellY
                    val offsetPoint = Point(zoomOffsetPosition.x, zoomOffsetPosition.y)
                    // Clamps the new offset so the window stays on the map: 0 .. width -
                    // pixelsInZoomedRange.
                    when {
                        offsetX < 0 -> zoomOffsetPosition.x = 0
                        offsetX > colorMap.width - pixelsInZoomedRange -> zoomOffsetPosition.x = colorMap.width - pixelsInZoomedRange
                        else -> zoomOffsetPosition.x = offsetX
                    }
                    when {
                        offsetY < 0 -> zoomOffsetPosition.y = 0
                        offsetY > colorMap.height - pixelsInZoomedRange -> zoomOffsetPosition.y = colorMap.height - pixelsInZoomedRange
                        else -> zoomOffsetPosition.y = offsetY
                    }
                    var isMoving = !(offsetPoint.x == zoomOffsetPosition.x && offsetPoint.y == zoomOffsetPosition.y)
                    isPanGestureMoving = isPanGestureMoving || isMoving

                    // The cursor keeps its pixel position while the window slides under it, so the
                    // pointed cell is recomputed and pointerUpdated fires for it.
                    setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize)
                    invalidate()
                } else {
                    // A scroll with any other pointer count ends the pan run, so the next
                    // two-finger scroll emits onPanBegin again.
                    isPanGesturing = false
                }
                return true
            }
        })
        canvasOutlinePaint.strokeWidth = dp(context, 2f)
        canvasOutlinePaint.style = Paint.Style.STROKE
        canvasOutlinePaint.color = DEFAULT_DOT_COLOR

        // Set in raw pixels rather than dp, unlike the outline and selection strokes.
        cellPointerOutlinePaint.strokeWidth = 4f
        cellPointerOutlinePaint.style = Paint.Style.STROKE
        cellPointerOutlinePaint.color = this.resources.getColor(R.color.primary)

        cellPointerInnerLinePaint.strokeWidth = 2f
        cellPointerInnerLinePaint.style = Paint.Style.STROKE
        cellPointerInnerLinePaint.color = 0xAAFFFFFF.toInt()

        rectSelectLinePaint = Paint()
        this.rectSelectLinePaint.strokeWidth = dp(context, 2f)
        this.rectSelectLinePaint.style = Paint.Style.STROKE
        this.rectSelectLinePaint.color = 0xFFF06292.toInt()

        rectSelectInnerLinePaint = Paint()
        this.rectSelectInnerLinePaint.strokeWidth = dp(context, 4f)
        this.rectSelectInnerLinePaint.style = Paint.Style.STROKE
        this.rectSelectInnerLinePaint.color = 0x80FFFFFF.toInt()

        // The other cursor paints are not configured here; this one only needs the masking mode
        // used by maskedBitmap.
        penCursorMaskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // drawableToBitmap hands back the drawable's own bitmap when it is a BitmapDrawable and
        // rasterizes anything else.
        rectSelectCursorBitmap = drawableToBitmap(ResourcesCompat.getDrawable(resources, R.drawable.rect_cursor, null))
        rectSelectLeftTopBitmap = drawableToBitmap(ResourcesCompat.getDrawable(resources, R.drawable.rect_left_top, null))
        rectSelectRightBottomBitmap = drawableToBitmap(ResourcesCompat.getDrawable(resources, R.drawable.rect_right_bottom, null))
        rectSelectMovingBitmap = drawableToBitmap(ResourcesCompat.getDrawable(resources, R.drawable.rect_moving, null))

        // Raster resources are decoded directly; the bucket cursor below is rasterized from
        // drawables via getBitmapFromVectorDrawable.
        penCursorBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor)
        penCursorBaseBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor_bg)
        penCursorOverlayBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor_outline)

        bucketCursorBitmap = getBitmapFromVectorDrawable(R.drawable.cursor_bucket_over)
        bucketCursorBaseBitmap = getBitmapFromVectorDrawable(R.drawable.cursor_bucket_base)
        bucketCursorOverlayBitmap = getBitmapFromVectorDrawable(R.drawable.cursor_bucket_out)
        // 破線用の点滅アニメーションを行う
        compositeDisposable.add(Observable.interval(250, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Long> {
            override fun accept(currentTime: Long) {
                post {
                    if (drawMode.isRectSelect()) {
                        rectSelectLineOffset += 1
                        invalidate()
                    }
                }
            }
        }))
        // Runs after every global layout, so rotation or resize recomputes the board size from the
        // view's current dimensions.
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // canvasView の大きさが変わったときにレイアウト横幅を取得して描画用 View サイズの算出を呼ぶ
                canvasWidth = this@CanvasView.width
                canvasHeight = this@CanvasView.height

                setupViewSize()

                if (isFirstLayout) {
                    isFirstLayout = false
                    // After the first layout, resizes keep the current zoom and cursor and only
                    // rescale the board through setupViewSize.
                    resetCursorAndZoomRate()
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * [colorMap] の setter
     */
    fun setColorMap(colorMap: ColorMap) {
        val anotherColorMap = this.colorMap
        this.colorMap = colorMap
        if (anotherColorMap.width != colorMap.width) {
            setupViewSize()
            resetCursorAndZoomRate()

        } else {
            invalidate()
        }
    }

    fun getColorMap(): ColorMap {
        return colorMap
    }

    /**
     * Always resets board size, cursor and zoom, even when the width is unchanged.
     */
    fun requestResize(colorMap: ColorMap) {
        this.colorMap = colorMap
        setupViewSize()
        resetCursorAndZoomRate()
    }

    fun setGridMode(gridMode: GridMode) {
        this.gridMode = gridMode
        invalidate()
    }

    /**
     * ドローモードを切り替える
     */
    fun setDrawMode(drawMode: DrawMode) {
        this.drawMode = drawMode

        when (drawMode) {
            DrawMode.RectSelectLeftTop, DrawMode.CircleLeftTop -> {
                // The next touch in a RightBottom mode then takes the current top-left as its
                // anchor.
                this.alreadyDecideRectSelectLeftTopActionDownPoint = false
            }
            DrawMode.RectSelectRightBottom, DrawMode.CircleRightBottom -> {
                // 選択範囲を現在のセル座標の 1 セルにリセットする
                this.rectSelectLeftTopCellPoint.set(cellPointerPosition.x, cellPointerPosition.y)
                this.rectSelectLeftTopActionDownPoint.set(cellPointerPosition.x, cellPointerPosition.y)
                this.rectSelectXCellCount = 1
                this.rectSelectYCellCount = 1
            }
            DrawMode.RectSelectMoving, DrawMode.CircleMoving -> {
                // rectSelectLeftTopCellPoint を決定する
                this.rectSelectLeftTopCellPoint.set(
                    if (this.rectSelectLeftTopCellPoint.x < cellPointerPosition.x) this.rectSelectLeftTopCellPoint.x else cellPointerPosition.x,
                    if (this.rectSelectLeftTopCellPoint.y < cellPointerPosition.y) this.rectSelectLeftTopCellPoint.y else cellPointerPosition.y
                )
            }
            else -> {
            }
        }

        invalidate()
    }

    /**
     * ペンモードを切り替える
     */
    fun setPenMode(penMode: Boolean) {
        this.isPenMode = penMode

        invalidate()
    }

    fun setCurrentColor(color: Int) {
        this.currentColor = color
        invalidate()
    }

    /**
     * Clamps the rate, derives the visible cell count, then centres the window on
     * beginZoomCenterPoint. For example, a 32-wide map at rate 2 shows 16 cells; centre (20,5)
     * gives x 12 and y -3, clamped to 0.
     */
    fun updateZoomRate() {
        if (currentZoomRate > currentCanvasMaxZoomRate) {
            currentZoomRate = currentCanvasMaxZoomRate
        } else if (currentZoomRate < MIN_ZOOM_RATE) {
            currentZoomRate = MIN_ZOOM_RATE
        }
        val newPixels = floor(colorMap.width / currentZoomRate).toInt()
        // If the cell count does not change and the window still fits the map, cellSize and the
        // window offset are left as they are. Small pinch steps therefore do not move the window.
        if (pixelsInZoomedRange == newPixels && zoomOffsetPosition.x + newPixels <= colorMap.width &&
            zoomOffsetPosition.y + newPixels <= colorMap.width
        ) {
            return
        }
        pixelsInZoomedRange = newPixels
        cellSize = (viewSize * 1f / pixelsInZoomedRange)

        // The window is centred on the focus cell and clamped so its far edge stays on the map; at
        // minimum zoom the offset always becomes 0.
        val x = this.beginZoomCenterPoint.x - (pixelsInZoomedRange / 2)
        if (x < 0) {
            zoomOffsetPosition.x = 0
        } else if (x >= colorMap.width - newPixels) {
            zoomOffsetPosition.x = colorMap.width - newPixels
        } else {
            zoomOffsetPosition.x = x
        }
        val y = this.beginZoomCenterPoint.y - (pixelsInZoomedRange / 2)
        if (y < 0) {
            zoomOffsetPosition.y = 0
        } else if (y >= colorMap.width - newPixels) {
            zoomOffsetPosition.y = colorMap.width - newPixels
        } else {
            zoomOffsetPosition.y = y
        }

        // Before the first layout viewSize is 0, so cellSize is 0 and the pointer cell cannot be
        // derived; the pointer is left untouched.
        if (cellSize == 0f) {
            return
        }

        setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize)
        invalidate()
    }

    /**
     * cursorPoint と cellPointerPosition のリセットを行う
     */
    private fun resetCursorAndZoomRate() {
        // This uses the board size, which the whole map fills at the minimum zoom.
        cursorPoint.set(viewSize / 2f, viewSize / 2f)
        // Assigned through the setter; unlike setPointerWithInRange this does not emit
        // pointerUpdated.
        cellPointerPosition = Point(colorMap.width / 2, colorMap.width / 2)

        // Integer division: width 24 gives 24/16 = 1, so the maximum rate is 2.
        currentCanvasMaxZoomRate = colorMap.width / 16 * DEFAULT_MAX_ZOOM_RATE
        currentZoomRate = MIN_ZOOM_RATE
        // updateZoomRate always runs a full window update here, because it changes
        // pixelsInZoomedRange from 0 or from the previous map's count.
        updateZoomRate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // touch info を gestureDetector に流す
        scaleGestureDetector.onTouchEvent(event)
        // Both detectors see the event before anything else, so isScaling and isPanGesturing
        // already reflect it below.
        panGestureDetector.onTouchEvent(event)
        // Compares the raw action value, so pointer-up events of extra fingers, which carry an
        // index in the high bits, don't match here.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            isPanGesturing = false
            isPanGestureMoving = false

            touchPhaseForPenMode.onNext(event)
            return true
        }

        // ズーム中・パン中はカーソルを動かさない
        if (isScaling || isPanGesturing) {
            return true
        }

        // 最初のアクションでカーソルポジションを移動する（ペンモードのみ）
        if (isPenMode && event.action == MotionEvent.ACTION_DOWN) {
            // In pen mode a fresh touch jumps the cursor to the finger, converted to
            // board-relative pixels.
            updateCursorPointWithInRange(event.x - canvasOffsetPoint.x, event.y - canvasOffsetPoint.y)
            setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize)
        }
        touchPhaseForPenMode.onNext(event)

        when (drawMode) {
            DrawMode.RectSelectRightBottom, DrawMode.CircleRightBottom -> {
                // 左上の座標が確定しているか
                if (!alreadyDecideRectSelectLeftTopActionDownPoint) {
                    alreadyDecideRectSelectLeftTopActionDownPoint = true
                    this.rectSelectLeftTopActionDownPoint.set(this.rectSelectLeftTopCellPoint.x, this.rectSelectLeftTopCellPoint.y)
                }
            }
            else -> {
                // ACTION_DOWN 時の選択範囲の左上座標を保持する
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Other modes refresh the anchor on every touch-down; moveRectSelect and
                    // moveToCanvasWithInZoomedRange measure travel from it.
                    this.rectSelectLeftTopActionDownPoint.set(this.rectSelectLeftTopCellPoint.x, this.rectSelectLeftTopCellPoint.y)
                }
            }
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // PointF's set operator: records the finger, cursor and cell at touch-down,
                // because moves are measured from there rather than from the previous event.
                downEvent[event.x] = event.y
                preEvent[event.x] = event.y
                cellPointerDownPosition.set(cellPointerPosition.x, cellPointerPosition.y)
                cellPointerPrePosition.set(cellPointerPosition.x, cellPointerPosition.y)
                downCursorPoint[cursorPoint.x] = cursorPoint.y
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = viewSize
                // In manual mode, a jump of a fifth of the board side or more since the last
                // accepted event (200 px for a 1000 px board) is ignored, and preEvent stays put.
                if (isPenMode || (Math.abs(preEvent.x - event.x) < viewWidth / 5f && Math.abs(
                        preEvent.y - event.y
                    ) < viewWidth / 5f)
                ) {
                    cellPointerPrePosition.set(cellPointerPosition.x, cellPointerPosition.y)
                    preEvent[event.x] = event.y

                    // ペンモードの時は等倍、マニュアルモード時は設定された値を取得する
                    val multiplier = if (isPenMode) {
                        1f
                    } else {
                        // Scales finger travel by the configured cursor speed, so the cursor can
                        // move farther or less far than the finger.
                        DeprecatedNorlaLiaPreferences.caluculateCursorSpeed(settingService.getCursorSpeed())
                    }
                    // Total travel since touch-down, so the cursor ends at downCursorPoint plus
                    // scaled travel regardless of how many events arrived.
                    val movePointX = (event.x - downEvent.x) * multiplier
                    val movePointY = (event.y - downEvent.y) * multiplier
                    // カーソル位置を動かす
                    updateCursorPointWithInRange(downCursorPoint.x + movePointX, downCursorPoint.y + movePointY)
                    // 必要に応じてズーム範囲を移動する
                    moveToCanvasWithInZoomedRange(movePointX, movePointY)
                    // セルポインタを更新する
                    setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize)
                    if (drawMode == DrawMode.RectSelectMoving || drawMode == DrawMode.CircleMoving) {
                        // Travel is converted to whole cells, so the selection shifts only after a
                        // full cell of scaled movement.
                        moveRectSelect((movePointX / cellSize).toInt(), (movePointY / cellSize).toInt())
                    }
                }
            }
        }

        invalidate()
        return true
    }

    /**
     * Takes cell units relative to the window, floors and clamps them to 0 .. width - 1, then adds
     * the window offset. For example, cursor x 415 px with 40 px cells and offset 4 gives 10.375,
     * then 10, then cell 14.
     */
    private fun setPointerWithInRange(x: Float, y: Float) {
        val prePoint = Point(cellPointerPosition.x, cellPointerPosition.y)
        val calcX = floor(x).toInt().let {
            if (it >= colorMap.width) colorMap.width - 1 else it
        }.let {
            if (it < 0) 0 else it
        }
        val calcY = floor(y).toInt().let {
            if (it >= colorMap.width) colorMap.width - 1 else it
        }.let {
            if (it < 0) 0 else it
        }
        cellPointerPosition = Point(zoomOffsetPosition.x + calcX, zoomOffsetPosition.y + calcY)

        // Compared against the cell held on entry, so staying inside one cell emits nothing.
        if (cellPointerPosition.x != prePoint.x || cellPointerPosition.y != prePoint.y) {
            pointerUpdated.onNext(UpdatePoint(prePoint, Point(cellPointerPosition.x, cellPointerPosition.y)))
        }
    }

    /**
     * カーソルを移動させる private function
     * カーソルの移動はセルの座標ではなく、px 座標系
     * なのでイベントの座標に合わせてカーソルをうごかす
     */
    private fun updateCursorPointWithInRange(calcX: Float, calcY: Float) {
        var x = calcX
        var y = calcY
        x = when {
            calcX < 0 -> 0f
            x >= pixelsInZoomedRange * cellSize -> pixelsInZoomedRange * cellSize - 1
            else -> x
        }
        y = when {
            y < 0 -> 0f
            y >= pixelsInZoomedRange * cellSize -> pixelsInZoomedRange * cellSize - 1
            else -> y
        }
        cursorPoint.set(x, y)
    }

    private fun moveToCanvasWithInZoomedRange(movePointX: Float, movePointY: Float) {
        // At minimum zoom the whole map is visible, so there is nothing to scroll.
        if (currentZoomRate == MIN_ZOOM_RATE) {
            return
        }
        val moveX: Int
        val moveY: Int
        if (drawMode == DrawMode.RectSelectMoving || drawMode == DrawMode.CircleMoving) {
            // While moving a selection, the target is its leading edge: the right column when
            // moving right, the left column otherwise.
            moveX = if (movePointX > 0) {
                rectSelectLeftTopActionDownPoint.x + (movePointX / cellSize).toInt() + rectSelectXCellCount - 1
            } else {
                rectSelectLeftTopActionDownPoint.x + (movePointX / cellSize).toInt()
            }
            moveY = if (movePointY > 0) {
                rectSelectLeftTopActionDownPoint.y + (movePointY / cellSize).toInt() + rectSelectYCellCount - 1
            } else {
                rectSelectLeftTopActionDownPoint.y + (movePointY / cellSize).toInt()
            }
        } else {
            // Otherwise the target is the cell reached from the touch-down cell by whole cells of
            // travel.
            moveX = cellPointerDownPosition.x + (movePointX / cellSize).toInt()
            moveY = cellPointerDownPosition.y + (movePointY / cellSize).toInt()
        }
        // calculate offset
        when {
            moveX < 0 -> zoomOffsetPosition.x = 0
            moveX >= colorMap.width -> zoomOffsetPosition.x = colorMap.width - pixelsInZoomedRange
            // offset より左にある場合
            moveX < zoomOffsetPosition.x -> zoomOffsetPosition.x = moveX
            // offset よりも右で見えているbitmapの外にいる場合
            moveX > zoomOffsetPosition.x + pixelsInZoomedRange - 1 -> zoomOffsetPosition.x = moveX - (pixelsInZoomedRange - 1)
        }
        when {
            moveY < 0 -> zoomOffsetPosition.y = 0
            moveY >= colorMap.width -> zoomOffsetPosition.y = colorMap.width - pixelsInZoomedRange
            // offsetより上にある場合
            moveY < zoomOffsetPosition.y -> zoomOffsetPosition.y = moveY
            // offset よりも下で見えているbitmapの外にいる場合
            moveY > zoomOffsetPosition.y + pixelsInZoomedRange - 1 -> zoomOffsetPosition.y = moveY - (pixelsInZoomedRange - 1)
        }
    }

    /**
     * Paint order sets the layering: background, white board, pixels, then mode-specific overlays,
     * with the grid drawn over any copied selection pixels.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawColor(drawBackgroundColor)

        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.WHITE
        canvas.drawRect(
            canvasOffsetPoint.x.toFloat(), canvasOffsetPoint.y.toFloat(),
            (canvasOffsetPoint.x + viewSize).toFloat(), (canvasOffsetPoint.y + viewSize).toFloat(), mPaint
        )

        // Pen mode hides the pointer and the tool cursors, since each of those methods returns
        // early then.
        when (drawMode) {
            DrawMode.Draw -> {
                drawColorMap(canvas, colorMap)
                drawGrid(canvas)
                drawPointer(canvas)
                drawPencil(canvas)
            }
            DrawMode.Bucket -> {
                drawColorMap(canvas, colorMap)
                drawGrid(canvas)
                drawPointer(canvas)
                drawBucket(canvas)
            }
            DrawMode.Line -> {
                drawColorMap(canvas, colorMap)
                drawGrid(canvas)
                drawPointer(canvas)
                drawCursor(canvas)
            }
            DrawMode.RectSelectLeftTop, DrawMode.CircleLeftTop -> {
                drawColorMap(canvas, colorMap)
                drawGrid(canvas)
                drawPointer(canvas)
                drawCursor(canvas)
            }
            DrawMode.RectSelectRightBottom -> {
                drawColorMap(canvas, colorMap)
                drawRectSelect(canvas)
                drawGrid(canvas)
                drawPointer(canvas)
                drawCursor(canvas)
            }
            DrawMode.CircleRightBottom -> {
                drawColorMap(canvas, colorMap)
                drawRectSelectColorMap(canvas)
                drawRectSelect(canvas)
                drawGrid(canvas)
                drawCursor(canvas)
            }
            DrawMode.RectSelectMoving, DrawMode.CircleMoving -> {
                drawColorMap(canvas, colorMap)
                drawRectSelectColorMap(canvas)
                drawGrid(canvas)
                // ズーム範囲内での選択範囲の左上セル座標
                val x = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x
                val y = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y
                val drawXCells = if (x + rectSelectXCellCount <= pixelsInZoomedRange)
                    rectSelectXCellCount
                else
                    pixelsInZoomedRange - x
                val drawYCells = if (y + rectSelectYCellCount <= pixelsInZoomedRange)
                    rectSelectYCellCount
                else
                    pixelsInZoomedRange - y
                drawRectSelect(canvas, x, y, drawXCells, drawYCells)
            }
            else -> {
            }
        }
    }

    /**
     * canvas の viewSize を更新する
     */
    private fun setupViewSize() {
        val extraTopMargin = resources.getDimensionPixelSize(R.dimen.draw_canvas_extra_margin_top)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.canvas_margin)
        val line = dp(this@CanvasView, 2f)
        val remainingHeight = canvasWidth - (horizontalMargin * 2) - line.toInt()
        val remainingWidth = canvasHeight - extraTopMargin - line.toInt()
        if (remainingHeight > remainingWidth) {
            viewSize = remainingWidth
            // cellSize follows the current visible cell count, so a resize keeps the zoom level.
            cellSize = 1f * remainingWidth.toFloat() / pixelsInZoomedRange.toFloat()
            val startCanvasX = (canvasWidth - remainingWidth) / 2
            canvasOffsetPoint.set(startCanvasX, extraTopMargin)
        } else {
            viewSize = remainingHeight
            cellSize = 1f * remainingHeight.toFloat() / pixelsInZoomedRange.toFloat()
            val startCanvasY = (canvasHeight - remainingHeight) / 2
            canvasOffsetPoint.set(horizontalMargin, startCanvasY)
        }

        invalidate()
    }

    /**
     * 色をつける
     */
    private fun drawColorMap(canvas: Canvas, colorMap: ColorMap) {
        mPaint.style = Paint.Style.FILL

        // 同じ色が続く範囲をまとめて 1 つの矩形で描く（白は描かない）
        var preColor = 0xFFFFFFFF.toInt()
        for (y in 0 until pixelsInZoomedRange) {
            var beginX = 0
            for (x in 0 until pixelsInZoomedRange) {
                val color = colorMap.getColor(zoomOffsetPosition.x + x, zoomOffsetPosition.y + y)
                if (color == 0xFFFFFFFF.toInt()) {
                    if (preColor != 0xFFFFFFFF.toInt()) {
                        mPaint.color = preColor
                        canvas.drawRect(
                            canvasOffsetPoint.x + beginX * cellSize, canvasOffsetPoint.y + y * cellSize,
                            canvasOffsetPoint.x + x * cellSize, canvasOffsetPoint.y + (y + 1) * cellSize, mPaint
                        )
                        // preColor carries over from the previous cell and row, and a run is
                        // flushed when white or a new colour begins or the row ends.
                        beginX = x
                    }
                } else {
                    if (color != preColor) {
                        if (preColor != 0xFFFFFFFF.toInt()) {
                            mPaint.color = preColor
                            canvas.drawRect(
                                canvasOffsetPoint.x + beginX * cellSize, canvasOffsetPoint.y + y * cellSize,
                                canvasOffsetPoint.x + x * cellSize, canvasOffsetPoint.y + (y + 1) * cellSize, mPaint
                            )
                        }
                        beginX = x
                    }
                    // The last column closes the open run, since no later cell will trigger the
                    // flush.
                    if (x == pixelsInZoomedRange - 1) {
                        mPaint.color = color
                        canvas.drawRect(
                            canvasOffsetPoint.x + beginX * cellSize, canvasOffsetPoint.y + y * cellSize,
                            canvasOffsetPoint.x + (x + 1) * cellSize, canvasOffsetPoint.y + (y + 1) * cellSize, mPaint
                        )
                    }
                }
                preColor = color
            }
        }
    }

    /**
     * キャンバスの外枠とグリッドを描く
     */
    private fun drawGrid(canvas: Canvas) {
        mPaint.style = Paint.Style.STROKE
        mPaint.color = DEFAULT_DOT_COLOR
        canvas.drawRect(
            canvasOffsetPoint.x.toFloat(), canvasOffsetPoint.y.toFloat(),
            (canvasOffsetPoint.x + viewSize).toFloat(), (canvasOffsetPoint.y + viewSize).toFloat(), canvasOutlinePaint
        )

        when (gridMode) {
            GridMode.GRID -> {
                // Draws floor(width / rate) + 1 lines each way, one per cell edge, including both
                // board edges.
                for (index in 0..(colorMap.width / currentZoomRate).toInt()) {
                    // 上から下に垂直に線をひく
                    canvas.drawLines(
                        floatArrayOf(
                            (canvasOffsetPoint.x + cellSize * index),
                            (canvasOffsetPoint.y).toFloat(),
                            (canvasOffsetPoint.x + cellSize * index),
                            (canvasOffsetPoint.y + viewSize).toFloat()
                        ), mPaint
                    )

                    // 左から右に水平に線をひく
                    canvas.drawLines(
                        floatArrayOf(
                            (canvasOffsetPoint.x).toFloat(),
                            (canvasOffsetPoint.y + cellSize * index),
                            (canvasOffsetPoint.x + viewSize).toFloat(),
                            (canvasOffsetPoint.y + cellSize * index)
                        ), mPaint
                    )
                }
            }
            GridMode.CENTER_GRID -> {
                // グリッドを描写
                for (index in 0..(colorMap.width / currentZoomRate).toInt()) {
                    // 上から下に垂直に線をひく
                    canvas.drawLines(
                        floatArrayOf(
                            (canvasOffsetPoint.x + cellSize * index),
                            (canvasOffsetPoint.y).toFloat(),
                            (canvasOffsetPoint.x + cellSize * index),
                            (canvasOffsetPoint.y + viewSize).toFloat()
                        ), mPaint
                    )

                    // 左から右に水平に線をひく
                    canvas.drawLines(
                        floatArrayOf(
                            (canvasOffsetPoint.x).toFloat(),
                            (canvasOffsetPoint.y + cellSize * index),
                            (canvasOffsetPoint.x + viewSize).toFloat(),
                            (canvasOffsetPoint.y + cellSize * index)
                        ), mPaint
                    )
                }


                // Draws the centre line only when the map's middle column edge lies strictly
                // inside the window. For example, a 32-wide map with offset 8 and a 16-cell window
                // puts it 8 cells in.
                if (zoomOffsetPosition.x < colorMap.width / 2 && zoomOffsetPosition.x + pixelsInZoomedRange > colorMap.width / 2) {
                    // 中央に線を引く
                    // 上から下に垂直に線をひく
                    val positionX = (colorMap.width / 2) - zoomOffsetPosition.x
                    canvas.drawLines(
                        floatArrayOf(
                            (canvasOffsetPoint.x + cellSize * positionX).toFloat(),
                            (canvasOffsetPoint.y).toFloat(),
                            (canvasOffsetPoint.x + cellSize * positionX).toFloat(),
                            (canvasOffsetPoint.y + viewSize).toFloat()
                        ), canvasOutlinePaint
                    )

                }
                if (zoomOffsetPosition.y < colorMap.width / 2 && zoomOffsetPosition.y + pixelsInZoomedRange > colorMap.width / 2) {
                    val positionY = (colorMap.width / 2) - zoomOffsetPosition.y
                    // 左から右に水平に線をひく
                    canvas.drawLines(
                        floatArrayOf(
                            (canvasOffsetPoint.x).toFloat(),
                            (canvasOffsetPoint.y + cellSize * positionY).toFloat(),
                            (canvasOffsetPoint.x + viewSize).toFloat(),
                            (canvasOffsetPoint.y + cellSize * positionY).toFloat()
                        ), canvasOutlinePaint
                    )
                }
            }
            GridMode.NONE -> { }
        }
    }

    /**
     * ポインタを描く
     */
    private fun drawPointer(canvas: Canvas) {
        if (isPenMode) {
            return
        }
        val offsetX = cellSize * (cellPointerPosition.x - zoomOffsetPosition.x)
        val offsetY = cellSize * (cellPointerPosition.y - zoomOffsetPosition.y)
        // 外線を描く
        val pointerRect = RectF(
            canvasOffsetPoint.x + offsetX,
            canvasOffsetPoint.y + offsetY,
            canvasOffsetPoint.x + offsetX + cellSize,
            canvasOffsetPoint.y + offsetY + cellSize
        )
        canvas.drawRect(pointerRect, cellPointerOutlinePaint)
        // 内線を描く
        val pointerInnerRect = RectF(
            canvasOffsetPoint.x + offsetX + cellPointerInnerLinePaint.strokeWidth.toInt(),
            canvasOffsetPoint.y + offsetY + cellPointerInnerLinePaint.strokeWidth.toInt(),
            canvasOffsetPoint.x + offsetX + cellSize - cellPointerInnerLinePaint.strokeWidth.toInt(),
            canvasOffsetPoint.y + offsetY + cellSize - cellPointerInnerLinePaint.strokeWidth.toInt()
        )
        canvas.drawRect(pointerInnerRect, cellPointerInnerLinePaint)
    }

    /**
     * Places the pencil bitmap's bottom-left at the cursor. Layers are outline, base, then the tip
     * tinted with the current colour; for white, the base is tinted with a fixed colour.
     */
    private fun drawPencil(canvas: Canvas) {
        if (isPenMode) {
            return
        }
        val offsetX = canvasOffsetPoint.x + cursorPoint.x
        val offsetY = canvasOffsetPoint.y + cursorPoint.y
        val translateX = offsetX
        val translateY = offsetY - penCursorBitmap!!.height
        val baseBitmap = if (currentColor == Color.WHITE) {
            this.maskedBitmap(penCursorBaseBitmap!!, 0xFFFFEBAC.toInt())
        } else {
            penCursorBaseBitmap
        }
        val maskedBitmap = this.maskedBitmap(penCursorBitmap!!, currentColor)
        canvas.drawBitmap(penCursorOverlayBitmap!!, translateX, translateY, mPaint)
        canvas.drawBitmap(baseBitmap!!, translateX, translateY, mPaint)
        canvas.drawBitmap(maskedBitmap, translateX, translateY, mPaint)
    }

    /**
     * Raises the bucket by 8/14 of its height. Its layers are base, tint, then outline, unlike the
     * pencil.
     */
    private fun drawBucket(canvas: Canvas) {
        if (isPenMode) {
            return
        }
        val offsetX = canvasOffsetPoint.x + cursorPoint.x
        val offsetY = canvasOffsetPoint.y + cursorPoint.y
        val translateX = offsetX
        val translateY = offsetY - (bucketCursorBitmap!!.height.toFloat() * 8 / 14).toInt()
        val baseBitmap = if (currentColor == Color.WHITE) {
            this.maskedBitmap(bucketCursorBaseBitmap!!, Color.parseColor("#dddddd"))
        } else {
            bucketCursorBaseBitmap
        }
        val maskedBitmap = this.maskedBitmap(bucketCursorBitmap!!, currentColor)
        canvas.drawBitmap(baseBitmap!!, translateX, translateY, mPaint)
        canvas.drawBitmap(maskedBitmap, translateX, translateY, mPaint)
        canvas.drawBitmap(bucketCursorOverlayBitmap!!, translateX, translateY, mPaint)
    }

    /**
     * rect select のカーソルを描く
     */
    private fun drawCursor(canvas: Canvas) {
        if (isPenMode) {
            return
        }
        val offsetX = canvasOffsetPoint.x + cursorPoint.x
        val offsetY = canvasOffsetPoint.y + cursorPoint.y
        val translateX = offsetX
        val translateY = offsetY
        canvas.drawBitmap(rectSelectCursorBitmap!!, translateX, translateY, mPaint)
    }

    /**
     * Builds a new bitmap on every call: a full fill of the colour, then the mask with DST_IN,
     * leaving the colour only where the mask is opaque.
     */
    private fun maskedBitmap(mask: Bitmap, color: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = color
        // draw color
        canvas.drawRect(0f, 0f, mask.width.toFloat(), mask.height.toFloat(), paint)
        canvas.drawBitmap(mask, 0f, 0f, penCursorMaskPaint)
        return bitmap
    }

    /**
     * RectSelect の範囲を移動する
     */
    private fun moveRectSelect(movePointX: Int, movePointY: Int) {
        var x = rectSelectLeftTopActionDownPoint.x + movePointX
        if (x >= colorMap.width) {
            x = colorMap.width - 1
        } else if (x + rectSelectXCellCount <= 0) {
            x = -rectSelectXCellCount + 1
        }
        var y = rectSelectLeftTopActionDownPoint.y + movePointY
        if (y >= colorMap.width) {
            y = colorMap.width - 1
        } else if (y + rectSelectYCellCount <= 0) {
            y = -rectSelectYCellCount + 1
        }

        rectSelectLeftTopCellPoint.x = x
        rectSelectLeftTopCellPoint.y = y
    }

    /**
     * Dragの時にコピーしたPixelを描く
     */
    private fun drawRectSelectColorMap(canvas: Canvas) {
        mPaint.style = Paint.Style.FILL
        for (x in 0 until movingColorMap.width) {
            for (y in 0 until movingColorMap.height) {
                mPaint.color = movingColorMap.getColor(x, y)
                val zoomedX = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x + x
                val zoomedY = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y + y
                if (!(zoomedX < 0 || zoomedY < 0 || zoomedX >= pixelsInZoomedRange || zoomedY >= pixelsInZoomedRange)) {
                    canvas.drawRect(
                        canvasOffsetPoint.x + zoomedX * cellSize,
                        canvasOffsetPoint.y + zoomedY * cellSize,
                        canvasOffsetPoint.x + (zoomedX + 1) * cellSize,
                        canvasOffsetPoint.y + (zoomedY + 1) * cellSize,
                        mPaint
                    )
                }
            }
        }
    }

    /**
     * RectSelect を表示する
     */
    private fun drawRectSelect(canvas: Canvas) {
        // ズーム範囲内での選択範囲の左上セル座標
        val x = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x
        val y = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y
        drawRectSelect(canvas, x, y, rectSelectXCellCount, rectSelectYCellCount)
    }

    /**
     * RectSelect を表示する
     */
    private fun drawRectSelect(
            canvas: Canvas,
            x: Int,
            y: Int,
            drawXCells: Int,
            drawYCells: Int
    ) {
        // Dashes of 4 dp on and 4 dp off with a phase of 0 to 8 dp; the 250 ms timer changes the
        // phase, which makes the dashes march.
        this.rectSelectLinePaint.pathEffect = DashPathEffect(
            floatArrayOf(
                dp(context, 4f),
                dp(context, 4f)
            ), dp(context, (rectSelectLineOffset % 9).toFloat())
        )

        // rect outline
        val left = canvasOffsetPoint.x.toFloat()
        val top = canvasOffsetPoint.y.toFloat()
        // The clip limit is the board origin plus colorMap.width cells at the current cell size.
        val right = (canvasOffsetPoint.x + colorMap.width * cellSize)
        val bottom = (canvasOffsetPoint.y + colorMap.width * cellSize)
        val rectX = canvasOffsetPoint.x + cellSize * x
        val rectY = canvasOffsetPoint.y + cellSize * y
        val rectWidth = canvasOffsetPoint.x + cellSize * (x + drawXCells)
        val rectHeight = canvasOffsetPoint.y + cellSize * (y + drawYCells)

        // The frame is clipped to the board bounds, so a selection partly off-screen still shows
        // an edge.
        val rectBorderStartX = if (rectX < left) left else rectX
        val rectBorderStartY = if (rectY < top) top else rectY
        val rectBorderEndX = if (rectWidth > right) right else rectWidth
        val rectBorderEndY = if (rectHeight > bottom) bottom else rectHeight
        // draw inner
        val threeDp = dp(context, 2.0f)
        // Both strokes use the same rectangle, inset by 2 dp: a wide translucent white band first,
        // then the dashed line over it.
        canvas.drawRect(
            rectBorderStartX + threeDp,
            rectBorderStartY + threeDp,
            rectBorderEndX - threeDp,
            rectBorderEndY - threeDp,
            this.rectSelectInnerLinePaint
        )

        // draw outside
        canvas.drawRect(
            rectBorderStartX + threeDp,
            rectBorderStartY + threeDp,
            rectBorderEndX - threeDp,
            rectBorderEndY - threeDp,
            this.rectSelectLinePaint
        )
        // draw rect_left_top
        val rectLeftTopX = canvasOffsetPoint.x + cellSize * x
        val rectLeftTopY = canvasOffsetPoint.y + cellSize * y
        // The corner handles are drawn only when their anchor corner lies inside the clip bounds.
        if (rectLeftTopX >= left && rectLeftTopY >= top) {
            canvas.drawBitmap(rectSelectLeftTopBitmap!!, rectLeftTopX, rectLeftTopY, mPaint)
        }
        // draw rect_right_bottom
        val cursorWidth = rectSelectRightBottomBitmap!!.width
        val cursorHeight = rectSelectRightBottomBitmap.height
        val rectRightBottomX = (canvasOffsetPoint.x + cellSize * (x + drawXCells)) - cursorWidth
        val rectRightBottomY = (canvasOffsetPoint.y + cellSize * (y + drawYCells)) - cursorHeight
        if ((rectRightBottomX + cursorWidth <= right) && (rectRightBottomY + cursorHeight <= bottom)) {
            canvas.drawBitmap(rectSelectRightBottomBitmap, rectRightBottomX, rectRightBottomY, mPaint)
        }
    }

    private fun drawRectSelectWithMoving(
            canvas: Canvas,
            x: Int,
            y: Int,
            drawXCells: Int,
            drawYCells: Int
    ) {
        drawRectSelect(canvas, x, y, drawXCells, drawYCells)

        val translateX = (canvasOffsetPoint.x + (cellSize * (x + drawXCells / 2.0)
            - rectSelectMovingBitmap!!.width / 2).toInt()).toFloat()
        val translateY = (canvasOffsetPoint.y + (cellSize * (y + drawYCells / 2.0)
            - rectSelectMovingBitmap.height / 2).toInt()).toFloat()

        if (translateX >= left && (translateX + rectSelectMovingBitmap.width) <= right) {
            if (translateY >= top && (translateY + rectSelectMovingBitmap.height) <= bottom) {
                canvas.drawBitmap(rectSelectMovingBitmap, translateX, translateY, mPaint)
            }
        }
    }

    companion object {

        private const val DEFAULT_DOT_COLOR = Color.BLACK

        private const val GRID_OUTLINE_SIZE = 2f

        /**
         * A rate of 1 shows the whole map; resetCursorAndZoomRate starts there.
         */
        private const val MIN_ZOOM_RATE = 1f
        private const val DEFAULT_MAX_ZOOM_RATE = 2f

        private const val RECT_SELECT_HANDLER_DELAY_MILLS = 250

        /**
         * Returns a BitmapDrawable's own bitmap rather than a copy; any other drawable is
         * rasterized at its intrinsic size, and a null drawable throws.
         */
        fun drawableToBitmap(drawable: Drawable?): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }

            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap

        }
    }
}
