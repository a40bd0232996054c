/*
 * Hosts the pixel canvas as a FrameLayout of stacked child layers, sizes those layers to the part
 * of the drawing currently shown, and turns touches into a cell-based cursor. By default a finger
 * drags the cursor relatively, trackpad style, from where it was at the down; in pen mode the
 * cursor jumps to the touch point. Pixel cursor positions pass through setClampedCursorPoint, and
 * updatePointerPosition converts them to whole-drawing cells and emits pointerUpdated when they
 * change. Zoom goes through updateZoomLevel, which picks the visible window, publishes it with
 * updateVisibleDrawArea and then calls layoutChildViews to recompute cellSize and offsets.
 * viewWidth and viewHeight must be set before layoutChildViews can produce a usable layout, and
 * long presses are timed by callbacks posted on the main-thread handler.
 */
package net.garvalor.norlalia.ui.draw.canvas.canvasview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.view.updateLayoutParams
import canvaslayer.BackgroundImageView
import canvaslayer.ChangeColorMapView
import canvasparts.DropperView
import canvasparts.GestureListener
import canvasparts.GuideView
import canvasparts.LayoutListener
import canvasparts.LongPressRunnable
import canvasparts.PointerNibView
import canvasparts.ScaleListener
import canvasparts.SelectResizeView
import canvasparts.SelectionImageView
import canvasparts.TouchOverlayView
import cursor.CursorView
import dimension.DimensionUtils
import drawmodel.PointerDelta
import drawmodel.SelectResizeEdge
import drawmodel.SelectionImage
import drawmodel.VisibleDrawArea
import drawtool.CursorMode
import drawtool.DrawMode
import drawtool.DrawModeKind
import drawtool.GuideType
import drawtool.PointerNibShape
import geometry.RectUtils
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPoint
import net.garvalor.norlalia.common.model.application.DPRect
import net.garvalor.norlalia.common.model.application.DropperInfo
import net.garvalor.norlalia.common.model.application.ViewFlip
import net.garvalor.norlalia.ui.draw.canvas.LayerContainerView
import net.garvalor.norlalia.viewcommon.view.DotImageView
import onionskin.OnionSkinView
import org.koin.core.context.GlobalContext
import settings.DrawSettings
import signal.EventSignal

/** キャンバスのView */
@SuppressLint("ClickableViewAccessibility")
class CanvasView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

  /**
   * Resolved from Koin's global context while the view is being constructed, so Koin must already
   * be started when this view is created; in this class it is read only for the cursor speed in
   * ACTION_MOVE.
   */
  private val drawSettings: DrawSettings = GlobalContext.get().get()

  val placeholderImage = DotImageView(context)
  private val drawBackground = View(context)
  val guideView = GuideView(context)
  /**
   * Starts GONE, but setSelectionImage only switches between VISIBLE and INVISIBLE, so after its
   * first call this view always takes part in layout.
   */
  val selectionImageView = SelectionImageView(context).apply { visibility = GONE }
  val selectResizeView = SelectResizeView(context)
  val touchOverlayView = TouchOverlayView(context)
  val cursorView = CursorView(context)
  val pointerNibView = PointerNibView(context)
  /**
   * Stays hidden until setDropperInfo receives a non-null value.
   */
  val dropperView = DropperView(context).apply { visibility = GONE }
  val backgroundImageView = BackgroundImageView(context)
  val changeColorMapView = ChangeColorMapView(context)
  val onionSkinPreviousFrameView = OnionSkinView(context)
  val onionSkinAfterFrameView = OnionSkinView(context)
  val layerContainerView = LayerContainerView(context)

  // 以下は、カーソル関係のframeSize関係なく使う座標系
  // 左上を原点として扱う
  var cellPointerPosition = DPPoint(0, 0)
    /**
     * Values here are cells of the whole drawing, so they already include the visible window's
     * offset (see updatePointerPosition).
     */
    private set(value) {
      field = value
      pointerNibView.setCellPointerPosition(value)
    }
  private var cellPointerPositionAtDown = DPPoint(0, 0)
  /**
   * Cell under the cursor at the last ACTION_DOWN; while zoomed, ACTION_MOVE adds the finger's
   * offset, in cells, to this value to find where the visible window goes.
   */
  var pointerDownCellPosition = DPPoint(0, 0)

  /**
   * touchDownPoint anchors every relative move to the down position; lastTouchPoint is the last
   * move that passed the jump filter in ACTION_MOVE.
   */
  val touchDownPoint = PointF()
  val lastTouchPoint = PointF()

  /**
   * Pixels measured from the canvas's top-left (canvasOffsetPoint), kept inside the visible window
   * by setClampedCursorPoint.
   */
  var cursorPoint = PointF()
    private set(value) {
      field = value
      cursorView.setCursorPoint(field)
      dropperView.setCursorPoint(field)
    }

  // 最後にdownした時点でのカーソルの位置
  private var cursorPointAtDown = PointF()

  var zoomScale = 1.0f
  var baseScale = 1.0f

  /**
   * Cell of the drawing that updateZoomLevel centres the visible window on; that method never
   * writes it.
   */
  var zoomCenterPoint = DPPoint(0, 0)
  var maxZoomScale = 2.0f

  // canvasのサイズ
  var drawSize = DPDrawSize(24, 24)
    private set(value) {
      field = value
      guideView.setDrawSize(value)
    }

  // 表示中の描画範囲
  private val visibleDrawAreaState = MutableStateFlow(VisibleDrawArea(DPPoint(0, 0), DPDrawSize(24, 24)))
  val visibleDrawArea: StateFlow<VisibleDrawArea>
    get() = visibleDrawAreaState
  private var currentVisibleDrawArea: VisibleDrawArea = VisibleDrawArea(DPPoint(0, 0), DPDrawSize(24, 24))
  /**
   * Side in pixels of the square area the canvas is fitted into, set by layoutChildViews from the
   * shorter of the usable width and height.
   */
  var canvasPixelSize = 0

  // 最小セルの一辺
  var cellSize = 0f
    /**
     * Pixels per cell. Because cursorPoint is divided by this value to get cells, updateZoomLevel
     * returns before dividing while it is still 0.
     */
    private set(value) {
      field = value
      guideView.setCellSize(field)
      selectResizeView.setCellSize(field)
      touchOverlayView.setCellSize(field)
      pointerNibView.setCellSize(field)
    }

  // CanvasViewの幅
  var viewWidth = 0

  // CanvasViewの高さ
  var viewHeight = 0

  // キャンバスの左上座標
  var canvasOffsetPoint = DPPoint(0, 0)
    /**
     * Pushed to the full-size overlay views, which are laid out MATCH_PARENT and use this offset
     * to place their drawing over the canvas.
     */
    private set(value) {
      field = value
      cursorView.setCanvasOffsetPoint(field)
      selectResizeView.setCanvasOffsetPoint(field)
      touchOverlayView.setCanvasOffsetPoint(field)
      dropperView.setCanvasOffsetPoint(field)
    }

  val onScaleBegin = EventSignal<Unit>()
  val onPanBegin = EventSignal<Unit>()
  val onLongPressBegan = EventSignal<Unit>()
  val onLongPressChanged = EventSignal<Unit>()
  val onLongPressEnded = EventSignal<Unit>()

  /**
   * Hold time, in seconds, before a long press fires; ACTION_DOWN turns it into milliseconds, for
   * example 1.0 becomes 1000.
   */
  var dropperSeconds = 1.0F

  private var isLongPressEnabled = true
  var isScaling = false
  var isPanning = false
  private var isLongPressing = false
  private var activePointerCount = 0
  private var touchCount = 0

  /**
   * removeCallbacksAndMessages(null) clears everything pending on this handler, and within this
   * class the only thing it ever posts is LongPressRunnable.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * A finger that moves further than this from the down point before the long press fires cancels
   * it.
   */
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  /**
   * Within this class it is only ever set to false. While it is true, moves go to
   * onLongPressChanged instead of touchPhaseForPenMode, and the end of the gesture emits
   * onLongPressEnded.
   */
  var isLongPressTriggered = false

  var isPenMode = false
    set(value) {
      field = value
      this.cursorView.setPenMode(value)
      this.pointerNibView.setPenMode(value)
    }

  // ペンやデバイスが移動してなくてもタッチしているかどうか
  var isPushing = false
    set(value) {
      // This visibility rule also appears in the drawMode setter and in setTouchPhase; all three
      // copies need to stay the same.
      field = value

      // 押下中、またはムーブ中のみタッチオーバーレイを表示する
      val show = field || (drawMode.showsTouchOverlayOnMove() && lastMotionEvent?.action == MotionEvent.ACTION_MOVE)
      touchOverlayView.visibility = if (show) VISIBLE else GONE
    }

  // touch関係のeventをそのまま保存するもの
  var lastMotionEvent: MotionEvent? = null

  // 現在のツール
  var drawMode: DrawMode = DrawMode.PenDrawMode(DrawModeKind.NORMAL)
    set(value) {
      // The overlay check below reads the new mode, so the assignment has to come first.
      field = value

      // Drawing tools show both the nib and the cursor, ViewDrawMode keeps only the cursor, and
      // the hide, select and erase modes hide both.
      when (value) {
        is DrawMode.PenDrawMode,
        is DrawMode.ColorDrawMode,
        is DrawMode.LineDrawMode,
        is DrawMode.RectDrawMode,
        is DrawMode.OvalDrawMode,
        is DrawMode.BucketDrawMode,
        is DrawMode.StampDrawMode,
        is DrawMode.ShapeDrawMode -> {
          pointerNibView.visibility = VISIBLE
          cursorView.visibility = VISIBLE
        }
        is DrawMode.ViewDrawMode -> {
          pointerNibView.visibility = GONE
          cursorView.visibility = VISIBLE
        }
        is DrawMode.HideDrawMode,
        is DrawMode.SelectDrawMode,
        is DrawMode.EraseDrawMode -> {
          pointerNibView.visibility = GONE
          cursorView.visibility = GONE
        }
      }

      // 押下中、またはムーブ中のみタッチオーバーレイを表示する
      val show = isPushing || (field.showsTouchOverlayOnMove() && lastMotionEvent?.action == MotionEvent.ACTION_MOVE)
      touchOverlayView.visibility = if (show) VISIBLE else GONE
    }

  var isDrawEnabled = true

  /**
   * Emits (old, new) whole-drawing cells, and only when the cell really changes.
   */
  val pointerUpdated = EventSignal<Pair<DPPoint, DPPoint>>()
  /**
   * Gets the raw down, move and up/cancel events except those consumed by scaling, panning or a
   * running long press.
   */
  val touchPhaseForPenMode = EventSignal<MotionEvent>()
  /**
   * Carries whole-cell steps of the unscaled finger offset since the down, counted from
   * lastPointerCell.
   */
  val pointerMoved = EventSignal<PointerDelta>()
  private var lastPointerCell = DPPoint(0, 0)

  // 選択範囲変形Editor
  private val selectResizeHandleSize = DimensionUtils.dpToPx(this, 44.0f)
  var selectResizeRect = DPRect(0, 0, 0, 0)
    set(value) {
      field = value
      selectResizeView.setSelectResizeRect(field)
      touchOverlayView.setRect(field)
    }
  var selectResizeIsEnabledTouch = false
    set(value) {
      field = value
      selectResizeView.setSelectResizeIsEnabledTouch(value)
    }
  /**
   * Holds the handle grabbed at ACTION_DOWN and is reset to NONE on up or cancel.
   */
  private val selectResizeTouchState = MutableStateFlow(SelectResizeEdge.NONE)
  val selectResizeEdgeTouchState: StateFlow<SelectResizeEdge>
    get() = selectResizeTouchState

  /**
   * Mirrors the entire view with negative scales, and the default pivot is the view's centre.
   * Cursor and overlay are told too, and the layout is rebuilt because the canvas's top offset
   * depends on vertical flipping.
   */
  var viewFlip = ViewFlip.NONE
    set(value) {
      field = value
      cursorView.setViewFlip(value)
      touchOverlayView.setViewFlip(field)
      val (scaleX, scaleY) =
          when (field) {
            ViewFlip.NONE -> 1f to 1f
            ViewFlip.HORIZONTAL -> -1f to 1f
            ViewFlip.VERTICAL -> 1f to -1f
            ViewFlip.BOTH -> -1f to -1f
          }
      this.scaleX = scaleX
      this.scaleY = scaleY

      layoutChildViews()
    }

  /**
   * Insertion order is drawing order: the checker placeholder is at the bottom, then the
   * background, layers and guides, with the touch overlay and dropper drawn last, on top.
   */
  init {
    addView(placeholderImage)
    addView(backgroundImageView)
    addView(drawBackground)
    addView(onionSkinPreviousFrameView)
    addView(onionSkinAfterFrameView)
    addView(layerContainerView)
    addView(changeColorMapView)
    addView(selectionImageView)
    addView(guideView)
    addView(selectResizeView)
    addView(cursorView)
    addView(pointerNibView)
    addView(touchOverlayView)
    addView(dropperView)
  }

  /**
   * Property initialisers and init blocks run in source order, so both detectors exist before the
   * second init block and before any touch arrives.
   */
  private val scaleGestureDetector =
      ScaleGestureDetector(
              context,
              ScaleListener(this),
          )
          .apply {}
  private val gestureDetector =
      GestureDetector(
              context,
              GestureListener(this),
          )
          .apply {}

  init {
    placeholderImage.setImageResource(R.drawable.just_checker)
    placeholderImage.scaleType = ImageView.ScaleType.CENTER_CROP

    // The layout listener is handed this view and, from it, can reach its public members.
    viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this))
  }

  /**
   * The event is saved before the check, so the ACTION_MOVE test looks at the current event.
   */
  private fun setTouchPhase(event: MotionEvent) {
    // 押下中、またはムーブ中のみタッチオーバーレイを表示する
    lastMotionEvent = event
    val show = isPushing || (drawMode.showsTouchOverlayOnMove() && lastMotionEvent?.action == MotionEvent.ACTION_MOVE)
    touchOverlayView.visibility = if (show) VISIBLE else GONE
  }

  /**
   * The only place the visible window changes, so every layer that is told of it and the public
   * flow always agree.
   */
  private fun updateVisibleDrawArea(source: VisibleDrawArea) {
    currentVisibleDrawArea = source

    visibleDrawAreaState.value = source

    guideView.setVisibleDrawArea(source)
    selectResizeView.setVisibleDrawArea(source)
    touchOverlayView.setVisibleDrawArea(source)
    pointerNibView.setVisibleDrawArea(source)
    backgroundImageView.setVisibleDrawArea(source)
    layerContainerView.setVisibleDrawArea(source)
    onionSkinPreviousFrameView.setVisibleDrawArea(source)
    onionSkinAfterFrameView.setVisibleDrawArea(source)
  }

  /**
   * layoutChildViews still uses the old visible window here; resetViewport then zooms back to 1,
   * which gives a window covering the new drawing and lays out again if that window differs.
   */
  fun updateDrawSize(drawSize: DPDrawSize) {
    this.drawSize = drawSize
    layoutChildViews()
    resetViewport()
  }

  /**
   * Puts the cursor on the centre pixel and the pointer on the centre cell. At zoom 1
   * updateZoomLevel gives a window the size of the drawing, for example 32x16 stays 32x16.
   */
  fun resetViewport() {
    cursorPoint = PointF(cellSize * (drawSize.width / 2.0f), cellSize * (drawSize.height / 2.0f))
    cellPointerPosition = DPPoint(drawSize.width / 2, drawSize.height / 2)
    // longSize / 16 is integer division, so the limit moves in whole steps: 24 gives 2.0, 32 gives
    // 4.0, 48 gives 6.0. Under 16 it stays at 1.0, the lowest zoom.
    maxZoomScale = maxOf(1.0f, 2.0f * (drawSize.longSize / 16))

    zoomScale = 1.0f
    updateZoomLevel()
  }

  /**
   * The input is in cells relative to the visible window. It is floored and clamped to 0 through
   * drawSize-1, then the window offset is added; for example 3.7 with offset x 8 gives cell 11.
   */
  fun updatePointerPosition(cellX: Float, cellY: Float) {
    val oldCellCursorPosition = DPPoint(cellPointerPosition.x, cellPointerPosition.y)

    var cellXInt = floor(cellX.toDouble()).toInt()
    var cellYInt = floor(cellY.toDouble()).toInt()
    if (cellXInt >= drawSize.width) {
      cellXInt = drawSize.width - 1
    }
    if (cellYInt >= drawSize.height) {
      cellYInt = drawSize.height - 1
    }
    cellXInt = if (cellXInt < 0) 0 else cellXInt
    cellYInt = if (cellYInt < 0) 0 else cellYInt

    cellPointerPosition =
        DPPoint(cellXInt + currentVisibleDrawArea.offset.x, cellYInt + currentVisibleDrawArea.offset.y)

    // A copy is emitted, so receivers never see the new position change under them.
    if (cellPointerPosition.x != oldCellCursorPosition.x ||
        cellPointerPosition.y != oldCellCursorPosition.y) {
      pointerUpdated.emit(
          Pair(
              oldCellCursorPosition,
              DPPoint(cellPointerPosition.x, cellPointerPosition.y),
          ),
      )
    }
  }

  /**
   * The upper bound is one pixel short of the window's edge, so flooring by cellSize stays inside
   * it: a window 12 cells wide at 40 px is 480 px, and 500 clamps to 479, which is cell 11.
   */
  fun setClampedCursorPoint(x: Float, y: Float) {
    // 渡ってきた座標を動かす範囲をキャンバス内に収める
    var clampedX = x
    if (clampedX < 0) {
      clampedX = 0f
    } else if (clampedX >= currentVisibleDrawArea.size.width * cellSize) {
      clampedX = (currentVisibleDrawArea.size.width * cellSize - 1f)
    }

    var clampedY = y
    if (clampedY < 0) {
      clampedY = 0f
    } else if (clampedY >= currentVisibleDrawArea.size.height * cellSize) {
      clampedY = (currentVisibleDrawArea.size.height * cellSize - 1f)
    }

    cursorPoint = PointF(clampedX, clampedY)
  }

  /**
   * The usable area is the view minus a margin on each side, the toolbar height and a 2dp stroke
   * on each edge; the canvas is a square whose side is the shorter of the two.
   */
  fun layoutChildViews() {
    val toolbarMinHeight = resources.getDimensionPixelSize(R.dimen.view_tool_bar_min_height)

    val margin = resources.getDimensionPixelSize(R.dimen.view_edit_tool_width)
    val strokeSize = DimensionUtils.dpToPx(this, 2.0f).toInt()

    // 動かす範囲となるCanvasの面
    val viewableAreaWidth = viewWidth - margin * 2 - (strokeSize * 2)
    val viewableAreaHeight = viewHeight - toolbarMinHeight - (strokeSize * 2)

    // In landscape the square is centred horizontally and sits below the toolbar. When vertically
    // flipped it sits at the top, and the flip mirrors it so the toolbar gap still shows at the
    // top of the screen.
    if (viewableAreaWidth > viewableAreaHeight) {
      canvasPixelSize = viewableAreaHeight
      // The window's long side fills the square: 960 px over a 32x16 window gives 30 px cells.
      cellSize = (canvasPixelSize * 1.0f / currentVisibleDrawArea.size.longSize)
      val centeringOffsetX = (viewWidth - canvasPixelSize) / 2
      canvasOffsetPoint =
          DPPoint(
              centeringOffsetX,
              if (!viewFlip.isFlippedVertical()) toolbarMinHeight.plus(strokeSize)
              else strokeSize,
          )
    } else {
      // In portrait the left edge is the margin plus stroke, which, because width was reduced by
      // both margins, also centres it horizontally.
      canvasPixelSize = viewableAreaWidth
      cellSize = (canvasPixelSize * 1.0f / currentVisibleDrawArea.size.longSize)
      val centeringOffsetY = (viewHeight - canvasPixelSize) / 2
      canvasOffsetPoint =
          DPPoint(
              margin.plus(strokeSize),
              centeringOffsetY,
          )
    }

    // Centres the shorter side inside the square: a 32x16 window gives offset 16, and with 30 px
    // cells the canvas moves down 8 cells, which is 240 px, leaving a 480 px tall canvas in the
    // middle of 960.
    val offset = abs(currentVisibleDrawArea.size.height - currentVisibleDrawArea.size.width)
    if (drawSize.width > drawSize.height) {
      canvasOffsetPoint =
          DPPoint(
              canvasOffsetPoint.x,
              canvasOffsetPoint.y + ((offset / 2f) * cellSize).toInt(),
          )
    } else {
      canvasOffsetPoint =
          DPPoint(
              canvasOffsetPoint.x + ((offset / 2f) * cellSize).toInt(),
              canvasOffsetPoint.y,
          )
    }

    var l = canvasOffsetPoint.x
    var t = canvasOffsetPoint.y
    val w = (cellSize * currentVisibleDrawArea.size.width).toInt()
    val h = (cellSize * currentVisibleDrawArea.size.height).toInt()

    // Selection and guide layers reach 2dp past the canvas on every side, so drawing up to that
    // far beyond the edge still falls inside their bounds.
    selectionImageView.updateLayoutParams<LayoutParams> {
      leftMargin = l - DimensionUtils.dpToPxInt(2, this@CanvasView)
      topMargin = t - DimensionUtils.dpToPxInt(2, this@CanvasView)
      width = DimensionUtils.dpToPxInt(4, this@CanvasView) + w
      height = DimensionUtils.dpToPxInt(4, this@CanvasView) + h
    }

    guideView.updateLayoutParams<LayoutParams> {
      leftMargin = l - DimensionUtils.dpToPx(this@CanvasView, 2.0f).toInt()
      topMargin = t - DimensionUtils.dpToPx(this@CanvasView, 2.0f).toInt()
      width = DimensionUtils.dpToPx(this@CanvasView, 4.0f).toInt() + w
      height = DimensionUtils.dpToPx(this@CanvasView, 4.0f).toInt() + h
    }

    // ポインターのペン先はグリッド線に合わせる
    pointerNibView.updateLayoutParams<LayoutParams> {
      leftMargin = l - DimensionUtils.dpToPx(this@CanvasView, 1.0f).toInt()
      topMargin = t - DimensionUtils.dpToPx(this@CanvasView, 1.0f).toInt()
      width = DimensionUtils.dpToPx(this@CanvasView, 2.0f).toInt() + w
      height = DimensionUtils.dpToPx(this@CanvasView, 2.0f).toInt() + h
    }

    // Every canvas-content layer gets exactly the canvas rectangle, so their pixels line up cell
    // for cell.
    placeholderImage.updateLayoutParams<LayoutParams> {
      leftMargin = l
      topMargin = t
      width = w
      height = h
    }

    backgroundImageView.updateLayoutParams<LayoutParams> {
      leftMargin = l
      topMargin = t
      width = w
      height = h
    }

    drawBackground.updateLayoutParams<LayoutParams> {
      leftMargin = l
      topMargin = t
      width = w
      height = h
    }

    changeColorMapView.updateLayoutParams<LayoutParams> {
      leftMargin = l
      topMargin = t
      width = w
      height = h
    }

    onionSkinPreviousFrameView.updateLayoutParams<LayoutParams> {
      leftMargin = l
      topMargin = t
      width = w
      height = h
    }

    onionSkinAfterFrameView.updateLayoutParams<LayoutParams> {
      leftMargin = l
      topMargin = t
      width = w
      height = h
    }

    layerContainerView.updateLayoutParams<LayoutParams> {
      leftMargin = l
      topMargin = t
      width = w
      height = h
    }

    // Overlays fill the whole view and place their content themselves from canvasOffsetPoint.
    cursorView.layoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    selectResizeView.layoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    touchOverlayView.layoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    dropperView.layoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    // Every relayout, including those caused by zoom, flip or draw size changes, puts the cursor
    // back in the middle of the window: 16x16 cells at 60 px gives (480, 480), which is cell 8,8
    // plus the offset.
    setClampedCursorPoint(
        (currentVisibleDrawArea.size.width.toFloat() * cellSize) / 2,
        (currentVisibleDrawArea.size.height.toFloat() * cellSize) / 2,
    )
    updatePointerPosition(cursorPoint.x / cellSize, cursorPoint.y / cellSize)
  }

  /**
   * The long side of the drawing is divided by the zoom and floored; the short side is that same
   * count capped at its own length. 32x16 at 1.5 gives 21x16, and at 2.5 gives 12x12.
   */
  fun updateZoomLevel() {
    if (zoomScale > maxZoomScale) {
      zoomScale = maxZoomScale
    } else if (zoomScale < 1.0f) {
      zoomScale = 1.0f
    }
    val newDrawWidth =
        if (drawSize.width > drawSize.height) {
          (drawSize.width / zoomScale).let { floor(it) }.toInt()
        } else {
          min(drawSize.width, (drawSize.height / zoomScale).let { floor(it) }.toInt())
        }
    val newDrawHeight =
        if (drawSize.height > drawSize.width) {
          (drawSize.height / zoomScale).let { floor(it) }.toInt()
        } else {
          min(drawSize.height, (drawSize.width / zoomScale).let { floor(it) }.toInt())
        }
    val newDrawSize = DPDrawSize(newDrawWidth, newDrawHeight)

    // When the window size is unchanged and the window still lies inside the drawing, this returns
    // at once, so a new zoomCenterPoint alone does not move the window, and cellSize is left as is.
    if (currentVisibleDrawArea.size == newDrawSize &&
        currentVisibleDrawArea.offset.x <= drawSize.width - newDrawWidth &&
        currentVisibleDrawArea.offset.y <= drawSize.height - newDrawHeight) return
    // canvasPixelSize stays the same; only the number of cells across it changes.
    cellSize = (canvasPixelSize * 1.0f) / newDrawSize.longSize

    // Centres the window on zoomCenterPoint and then clamps it inside the drawing: 32 wide, window
    // 12, centre x 30 gives 24, which clamps to 20.
    var newCanvasOffsetX = zoomCenterPoint.x - (newDrawSize.width / 2)
    var newCanvasOffsetY = zoomCenterPoint.y - (newDrawSize.height / 2)

    if (newCanvasOffsetX < 0) {
      newCanvasOffsetX = 0
    } else if (newCanvasOffsetX >= drawSize.width - newDrawWidth) {
      newCanvasOffsetX = drawSize.width - newDrawWidth
    }

    if (newCanvasOffsetY < 0) {
      newCanvasOffsetY = 0
    } else if (newCanvasOffsetY >= drawSize.height - newDrawHeight) {
      newCanvasOffsetY = drawSize.height - newDrawHeight
    }

    updateVisibleDrawArea(
        VisibleDrawArea(
            DPPoint(newCanvasOffsetX, newCanvasOffsetY),
            newDrawSize,
        ),
    )

    // The new window has already been published; only the cell conversion and the relayout wait
    // for a non-zero cellSize.
    if (cellSize == 0f) return
    // The pointer is mapped once with the new cellSize, and then layoutChildViews moves the cursor
    // back to the centre and maps it again.
    updatePointerPosition(cursorPoint.x / cellSize, cursorPoint.y / cellSize)
    layoutChildViews()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // The detectors run first, so anything their listeners set on this view, such as isScaling or
    // isPanning, is already in place for the checks below.
    scaleGestureDetector.onTouchEvent(event)
    gestureDetector.onTouchEvent(event)

    setTouchPhase(event)

    when {
      // Up or cancel ends any pan, cancels a pending long press, and either ends a fired long
      // press, showing the nib and cursor again, or forwards the event. The early return keeps it
      // away from the down and move logic.
      event.action == MotionEvent.ACTION_UP ||
          event.action == MotionEvent.ACTION_CANCEL -> {
        isPanning = false
        isLongPressing = false
        if (isLongPressEnabled) {
          mainHandler.removeCallbacksAndMessages(null)
        }
        if (isLongPressTriggered) {
          isLongPressTriggered = false
          onLongPressEnded.emit(Unit)
          pointerNibView.visibility = VISIBLE
          cursorView.visibility = VISIBLE
        } else {
          touchPhaseForPenMode.emit(event)
        }
        selectResizeTouchState.value = SelectResizeEdge.NONE
        return true
      }
      // While scaling or panning, every event is consumed here: no cursor movement, no pen-mode
      // events, and any fired long press is ended.
      isScaling || isPanning -> {
        if (isLongPressEnabled) {
          mainHandler.removeCallbacksAndMessages(null)
        }
        if (isLongPressTriggered) {
          isLongPressTriggered = false
          onLongPressEnded.emit(Unit)
          pointerNibView.visibility = VISIBLE
          cursorView.visibility = VISIBLE
        }
        return true
      }
    }

    // In pen mode the cursor jumps to the touch point converted into canvas pixels;
    // cursorPointAtDown is taken after this, so later moves follow the finger exactly.
    if (isPenMode && event.action == MotionEvent.ACTION_DOWN) {
      setClampedCursorPoint(
          event.x - canvasOffsetPoint.x,
          event.y - canvasOffsetPoint.y,
      )
      updatePointerPosition(cursorPoint.x / cellSize, cursorPoint.y / cellSize)
    }

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        touchDownPoint.set(event.x, event.y)
        lastTouchPoint.set(event.x, event.y)
        pointerDownCellPosition = DPPoint(cellPointerPosition.x, cellPointerPosition.y)
        cellPointerPositionAtDown = DPPoint(cellPointerPosition.x, cellPointerPosition.y)
        cursorPointAtDown = PointF(cursorPoint.x, cursorPoint.y)

        // Reset so that pointerMoved deltas are counted from this down.
        lastPointerCell = DPPoint(0, 0)

        // Only when handles are touchable and the rect has a valid size; otherwise the state keeps
        // its value from the last up, which is NONE.
        if (selectResizeIsEnabledTouch && selectResizeRect.isValidSize()) {
          val params = selectResizeView.layoutParams as FrameLayout.LayoutParams
          val viewOffset = PointF(params.leftMargin.toFloat(), params.topMargin.toFloat())
          val edgeRects =
              listOf(
                  Pair(
                      RectUtils.offsetBy(selectResizeView.selectResizeLeftTopRect, viewOffset),
                      SelectResizeEdge.LEFT_TOP,
                  ),
                  Pair(
                      RectUtils.offsetBy(selectResizeView.selectResizeLeftBottomRect, viewOffset),
                      SelectResizeEdge.LEFT_BOTTOM,
                  ),
                  Pair(
                      RectUtils.offsetBy(selectResizeView.selectResizeRightTopRect, viewOffset),
                      SelectResizeEdge.RIGHT_TOP,
                  ),
                  Pair(
                      RectUtils.offsetBy(selectResizeView.selectResizeRightBottomRect, viewOffset),
                      SelectResizeEdge.RIGHT_BOTTOM,
                  ),
              )
          // 各ハンドル矩形の右下を中心とした、ハンドルサイズ四方のタッチ領域で判定する
          val touchedEdge =
              edgeRects.firstOrNull { (rect, _) ->
                val halfHandleSize = selectResizeHandleSize / 2.0f
                // A square of the handle size centred on the handle rect's bottom-right corner; at
                // 2 px per dp that is 88 px, reaching 44 px each way. Where squares overlap on a
                // small selection, the first in list order wins.
                val touchRect =
                    RectF(
                        rect.left + rect.width() - halfHandleSize,
                        rect.top + rect.height() - halfHandleSize,
                        rect.left + rect.width() + halfHandleSize,
                        rect.top + rect.height() + halfHandleSize,
                    )
                val touchPoint = PointF(event.x, event.y)
                touchRect.left <= touchPoint.x &&
                    touchPoint.x <= touchRect.right &&
                    touchRect.top <= touchPoint.y &&
                    touchPoint.y <= touchRect.bottom
              }
          selectResizeTouchState.value = touchedEdge?.second ?: SelectResizeEdge.NONE
        }

        if (isLongPressEnabled) {
          isLongPressTriggered = false
          // Scheduled on every down; moving past the slop, lifting, scaling, panning or disabling
          // long press removes it before it runs.
          mainHandler.postDelayed(LongPressRunnable(this), (dropperSeconds * 1000).toLong())
        }
        touchPhaseForPenMode.emit(event)
      }
      MotionEvent.ACTION_MOVE -> {
        // Only a long press that has not yet fired can be cancelled by moving; once it fires,
        // moves go to onLongPressChanged.
        if (isLongPressEnabled && !isLongPressTriggered) {
          if (abs(event.x - touchDownPoint.x) > touchSlop ||
              abs(event.y - touchDownPoint.y) > touchSlop) {
            isLongPressTriggered = false
            mainHandler.removeCallbacksAndMessages(null)
          }
        }
        if (isLongPressTriggered) {
          onLongPressChanged.emit(Unit)
        } else {
          touchPhaseForPenMode.emit(event)
        }

        // Reads as isPenMode or (both jumps small). Outside pen mode, a move of a fifth of the
        // canvas or more on either axis since the last accepted point is ignored (192 px on a 960
        // px canvas), and lastTouchPoint is not updated.
        if (isPenMode ||
            abs(lastTouchPoint.x - event.x) < (canvasPixelSize / 5f) &&
                abs(lastTouchPoint.y - event.y) < (canvasPixelSize / 5f)) {
          val previousCellPointerPosition = DPPoint(cellPointerPosition.x, cellPointerPosition.y)
          lastTouchPoint.set(event.x, event.y)
          val offsetX = event.x - touchDownPoint.x
          val offsetY = event.y - touchDownPoint.y
          // Pen mode uses 1 so the cursor tracks the finger; otherwise the speed setting scales
          // it, for example a speed of 2 gives 1.0 and 0 gives 0.6.
          val scale = if (isPenMode) 1f else 0.6f + 0.2f * drawSettings.cursorSpeed()
          val scaledOffsetX = offsetX * scale
          val scaledOffsetY = offsetY * scale
          setClampedCursorPoint(
              cursorPointAtDown.x.plus(scaledOffsetX),
              cursorPointAtDown.y.plus(scaledOffsetY),
          )

          // ズーム中は移動量に合わせて表示範囲をずらす
          if (zoomScale != 1.0f) {
            var newCanvasOffsetX = pointerDownCellPosition.x.plus((scaledOffsetX / cellSize).toInt())
            var newCanvasOffsetY = pointerDownCellPosition.y.plus((scaledOffsetY / cellSize).toInt())

            if (newCanvasOffsetX < 0) {
              newCanvasOffsetX = 0
            } else if (newCanvasOffsetX >= drawSize.width) {
              newCanvasOffsetX = drawSize.width - currentVisibleDrawArea.size.width
            } else if (newCanvasOffsetX >= currentVisibleDrawArea.offset.x) {
              if (newCanvasOffsetX <= currentVisibleDrawArea.offset.x + currentVisibleDrawArea.size.width - 1) {
                newCanvasOffsetX = currentVisibleDrawArea.offset.x
              } else {
                // The target is at most drawSize.width-1 here, so the result never exceeds
                // drawSize.width minus the window width.
                newCanvasOffsetX -= (currentVisibleDrawArea.size.width - 1)
              }
            }

            if (newCanvasOffsetY < 0) {
              newCanvasOffsetY = 0
            } else if (newCanvasOffsetY >= drawSize.height) {
              newCanvasOffsetY = drawSize.height - currentVisibleDrawArea.size.height
            } else if (newCanvasOffsetY >= currentVisibleDrawArea.offset.y) {
              if (newCanvasOffsetY <= currentVisibleDrawArea.offset.y + currentVisibleDrawArea.size.height - 1) {
                newCanvasOffsetY = currentVisibleDrawArea.offset.y
              } else {
                newCanvasOffsetY -= (currentVisibleDrawArea.size.height - 1)
              }
            }

            // The window size and cellSize stay as they are, so only the offset moves and no
            // relayout is needed.
            updateVisibleDrawArea(
                VisibleDrawArea(
                    DPPoint(newCanvasOffsetX, newCanvasOffsetY),
                    currentVisibleDrawArea.size,
                ),
            )
          }

          // Runs after the window shift, so the new offset is included in the cell.
          updatePointerPosition(cursorPoint.x / cellSize, cursorPoint.y / cellSize)

          // Uses the unscaled finger offset and floor, so -10 px at 30 px cells is -1 and 95 px is
          // 3; with lastPointerCell at 1 that emits a delta of 2.
          val newPointerX = floor(offsetX / cellSize).toInt()
          val newPointerY = floor(offsetY / cellSize).toInt()

          if (newPointerX != lastPointerCell.x || newPointerY != lastPointerCell.y) {
            val deltaCell = newPointerX - lastPointerCell.x
            val deltaCellY = newPointerY - lastPointerCell.y
            pointerMoved.emit(PointerDelta(deltaCell, deltaCellY))
            lastPointerCell = DPPoint(newPointerX, newPointerY)
          }
        }
      }
    }
    // Every event is consumed, so this view keeps getting the rest of the gesture.
    return true
  }

  fun setCurrentColor(color: Int) {
    cursorView.setCurrentColor(color)
  }

  fun setCursorMode(cursorMode: CursorMode) {
    cursorView.setCursorMode(cursorMode)
  }

  fun setDrawBackgroundColor(@ColorInt backgroundColor: Int) {
    drawBackground.setBackgroundColor(backgroundColor)
  }

  /**
   * Null hides the dropper; any other value shows it.
   */
  fun setDropperInfo(info: DropperInfo?) {
    dropperView.visibility = if (info == null) GONE else VISIBLE
    dropperView.setDropperInfo(info)
  }

  fun setEditingPalette(b: Boolean) {
    cursorView.setEditingPalette(b)
    pointerNibView.setEditingPalette(b)
  }

  // 長押し有効無効設定
  fun setEnabledLongPress(isEnable: Boolean) {
    // Turning it off also cancels a long press that is already scheduled.
    isLongPressEnabled = isEnable
    if (!isLongPressEnabled) {
      mainHandler.removeCallbacksAndMessages(null)
    }
  }

  fun setGridMode(guideType: GuideType) {
    guideView.setGuideType(guideType)
  }

  fun setGuideColor(guideColor: Int) {
    guideView.setGuideColor(guideColor)
  }

  fun setMoveOffsetPoint(moveOffsetPoint: DPPoint) {
    selectionImageView.setMoveOffsetPoint(moveOffsetPoint)
  }

  fun setPointerNibShape(pointerNibShape: PointerNibShape) {
    pointerNibView.setPointerNibShape(pointerNibShape)
  }

  fun setSelectionImage(selectionImage: SelectionImage?) {
    selectionImageView.setSelectionImage(selectionImage)
    // Null makes the view INVISIBLE, not GONE, so it keeps its laid-out bounds.
    selectionImageView.visibility = if (selectionImage != null) VISIBLE else INVISIBLE
  }

  fun setStrokeSize(size: Int) {
    pointerNibView.setStrokeSize(size)
  }

  fun setVisibleGuide(isVisibleGuide: Boolean) {
    guideView.setVisibleGuide(isVisibleGuide)
  }
}
