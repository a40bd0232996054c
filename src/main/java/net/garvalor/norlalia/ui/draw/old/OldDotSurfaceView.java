/*
 * Runs a square pixel-art editor on a SurfaceView, where colorMap holds one ARGB int per cell and
 * -1 means empty. A drag moves cursorPoint by the drag since ACTION_DOWN times the cursor speed
 * setting, pans the zoomed window (zoomOffsetPosition) to keep the target visible, then derives
 * the cell under the cursor (cellPointerPosition). Painting, fill, line drawing and rectangle
 * selection all act on that cell. Each change ends in draw(), which renders only the zoomed window
 * and may send a thumbnail to the preview listener. draw() does nothing until initResources
 * finishes, and it needs requestResize (run from surfaceChanged) to size the cells. Edits push
 * snapshots to OldHistoryStacker for undo and redo.
 */
package net.garvalor.norlalia.ui.draw.old;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.extension.ContextExtensions;
import net.garvalor.norlalia.preference.DeprecatedNorlaLiaPreferences;
import net.garvalor.norlalia.service.SettingService;
import net.garvalor.norlalia.util.Utils;

import org.koin.java.KoinJavaComponent;

@SuppressWarnings("ALL")
public class OldDotSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

  /**
   * Side length in cells of the square map before any resize or load; pixelsInZoomedRange starts
   * equal to it, so the whole map is visible at zoom 1.
   */
  public static final int DEFAULT_PIXELS = 24;
  /**
   * Ceiling used only until resetCanvas derives one from the map size.
   */
  private static final float DEFAULT_MAX_ZOOM_RATE = 2.0f;
  private static final float MIN_ZOOM_RATE = 1.0f;
  private static final int DEFAULT_DOT_COLOR = 0xff000000;
  /**
   * Period of the timer tick set up in surfaceCreated, which advances the dash phase of the
   * selection outline.
   */
  private static final int RECT_SELECT_HANDLER_DELAY_MILLS = 250;

  private final Paint mPaint = new Paint();
  private final Paint canvasOutlinePaint = new Paint();
  private final Paint previewAreaOutlinePaint = new Paint();
  private final Paint cellPointerOutlinePaint = new Paint();
  private final Paint cellPointerInnerLinePaint = new Paint();
  /**
   * DST_IN keeps the destination only where the drawn bitmap has alpha; maskedBitmap uses it to
   * tint a cursor shape.
   */
  private final Paint penCursorMaskPaint = new Paint();
  private final Paint rectSelectLinePaint = new Paint();
  private final Paint rectSelectInnerLinePaint = new Paint();
  /**
   * The map cell under the cursor, in whole-map coordinates (zoom offset already added); painting,
   * fill, line drawing and selection all target it.
   */
  private final Point cellPointerPosition = new Point();
  /**
   * Pointer cell before the latest accepted move; drawline starts from here, so a fast drag still
   * leaves a connected stroke.
   */
  private final Point cellPointerPrePosition = new Point();
  /**
   * Pointer cell at ACTION_DOWN, used as the base for panning while the finger moves.
   */
  private final Point cellPointerDownPosition = new Point();
  private final PointF downEvent = new PointF();
  private final PointF preEvent = new PointF();
  /**
   * Cursor position in pixels relative to canvasOffsetPoint, clamped to the visible window; the
   * cell under it is floor(cursorPoint / cellSize) plus zoomOffsetPosition.
   */
  private final PointF cursorPoint = new PointF();
  /**
   * Cursor position at ACTION_DOWN; each move adds the total scaled drag to it, so the cursor
   * behaves like a trackpad pointer rather than following the finger.
   */
  private final PointF downCursorPoint = new PointF();
  private final Point rectSelectStartCellPoint = new Point();
  /**
   * Top-left cell of the lifted selection; while moving it may go negative so that part of the
   * block hangs off the map.
   */
  private final Point rectSelectLeftTopCellPoint = new Point();
  /**
   * Copy of the selection's top-left taken at ACTION_DOWN; moveRectSelect adds the drag in cells
   * to this, not to the current position.
   */
  private final Point rectSelectLeftTopActionDownPoint = new Point();
  /**
   * Top-left at the moment the selection was lifted; rectMoveDone compares against it to decide
   * whether the move changed anything.
   */
  private final Point rectSelectMoveStartCellPoint = new Point();
  /**
   * True during a pinch, so onTouchEvent ignores the touches and the cursor does not jump.
   */
  private boolean lockPenCursor;
  private float currentZoomRate = 1.0f;
  /**
   * Zoom rate when the current pinch began; the detector's factor multiplies this value.
   */
  private float beginZoomRate = 1.0f;
  private float currentCanvasMaxZoomRate = DEFAULT_MAX_ZOOM_RATE;
  /**
   * Top-left map cell of the visible window; updateZoomRate keeps it within 0..pixels -
   * pixelsInZoomedRange.
   */
  private Point zoomOffsetPosition = new Point();
  /**
   * Indexed [x][y] with side pixels; -1 marks an empty cell, which drawColorMap leaves unpainted
   * so the white square beneath shows.
   */
  private int[][] colorMap;
  /**
   * Snapshot of colorMap from the last preview check; draw compares against it to tell whether the
   * cells changed.
   */
  private int[][] preColorMap;
  private int pixels = DEFAULT_PIXELS;
  /**
   * Cells visible along each side at the current zoom, floor(pixels / currentZoomRate).
   */
  private int pixelsInZoomedRange = DEFAULT_PIXELS;
  /**
   * Side of the drawing square in screen pixels; requestResize makes it a multiple of pixels.
   */
  private int viewSize = 0;
  /**
   * Screen pixels per visible cell, viewSize / pixelsInZoomedRange; zero until the first
   * requestResize.
   */
  private float cellSize = 0.0f;
  private float density = 0.0f;
  private int currentColor = DEFAULT_DOT_COLOR;
  private MODE mode = MODE.DOT;
  private OldGridMode gridMode = OldGridMode.GRID;
  private OldHistoryStacker historyStacker = new OldHistoryStacker();
  /**
   * When true, a drag in DOT mode paints a line along the pointer's path and previews are held
   * back until this is switched off.
   */
  private boolean drawContinuity;
  /**
   * Screen position of the drawing square's top-left inside the surface.
   */
  private Point canvasOffsetPoint = new Point();
  /**
   * True once rectSelectStart anchored a corner; the rectangle then follows the pointer until the
   * cells are lifted.
   */
  private boolean rectSelecting;
  /**
   * True while the selected cells sit lifted in rectSelectColorMap and follow the drag.
   */
  private boolean rectSelectMoving;
  /**
   * Lifted cells indexed [i][j] from the selection's top-left; sized rectSelectXCellCount by
   * rectSelectYCellCount.
   */
  private int[][] rectSelectColorMap;
  private int rectSelectXCellCount = 0;
  private int rectSelectYCellCount = 0;
  private Handler mainHandler;
  /**
   * Raised on each timer tick while selecting; drawRectSelect takes it modulo 9 as the dash phase
   * in dp.
   */
  private int rectSelectLineOffset = 0;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private ScaleGestureDetector scaleGestureDetector;
  private SurfaceHolder surfaceHolder;
  private boolean doneInitialization;
  /**
   * Set by updateZoomRate so the next draw sends a preview even when no cell changed, because the
   * outline of the visible window moved.
   */
  private boolean previewForceUpdate;
  /**
   * Surface size from surfaceChanged; requestResize fits the drawing square inside it.
   */
  private int canvasWidth;
  private int canvasHeight;
  private int backgroundColor;
  private Bitmap rectSelectCursorBitmap, rectSelectLeftTopBitmap, rectSelectRightBottomBitmap,
          rectSelectMovingBitmap;
  private Bitmap penCursorBitmap;
  private Bitmap penCursorBaseBitmap;
  private Bitmap penCursorOverlayBitmap;
  /**
   * Resolved through Koin when the view is constructed; onTouchEvent reads the cursor speed from
   * it on every move.
   */
  private SettingService settingService = KoinJavaComponent.get(SettingService.class);

  public OldDotSurfaceView(Context context) {
    super(context);
    init();
  }

  /**
   * 現在の描画中の絵のプレビューを獲得するためのリスナーです
   */
  OnPreviewListener onPreviewListener;

  /**
   * Receives each new thumbnail on mainHandler's thread; the bitmap already carries the red
   * outline of the zoomed window when zoomed in.
   */
  public interface OnPreviewListener {
    void OnPreviewChanged(Bitmap newPreview);
  }

  /**
   * Drawableをビットマップに変換します
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    // A BitmapDrawable hands back the bitmap it holds rather than a new one.
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    } else {
      // Any other drawable is rendered once at its intrinsic size onto a new ARGB_8888 bitmap.
      Bitmap bitmap = Bitmap.createBitmap(
              drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Takes the spec sizes as they are, whatever the mode, so the view fills the space its parent
    // offers.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
  }

  /**
   * DotSurfaceViewの初期化を実行します
   */
  private void init() {
    // Order matters: the color map is built before initResources sets doneInitialization, so the
    // draw() inside clearColorMap returns early instead of touching an unsized surface.
    backgroundColor = ContextCompat.getColor(getContext(), R.color.draw_background);
    surfaceHolder = getHolder();
    surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    surfaceHolder.addCallback(this);
    mainHandler = new Handler();

    // Pinch zoom; onTouchEvent passes every event here before its own handling.
    scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        // onScale returns the base listener's false, so the detector keeps accumulating and the
        // factor stays relative to the gesture start; with a begin rate of 2.0 and fingers spread
        // 1.5 times, this gives 3.0 before updateZoomRate clamps it.
        currentZoomRate = detector.getScaleFactor() * beginZoomRate;
        updateZoomRate();
        return super.onScale(detector);
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Freezes cursor handling for the whole pinch and records the starting rate.
        lockPenCursor = true;
        beginZoomRate = currentZoomRate;
        return super.onScaleBegin(detector);
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
        // Releases the cursor and clamps and applies the final rate once more.
        lockPenCursor = false;
        updateZoomRate();
        super.onScaleEnd(detector);
      }
    });

    initDensity();
    initColorMap();
    setupPaints();
    initResources();
  }

  private void setupPaints() {
    // キャンバス枠線の設定
    canvasOutlinePaint.setStrokeWidth(ContextExtensions.dp(getContext(), 2));
    canvasOutlinePaint.setStyle(Paint.Style.STROKE);
    canvasOutlinePaint.setColor(0xff000000);

    // プレビューの表示範囲枠線の設定
    previewAreaOutlinePaint.setStrokeWidth(1);
    previewAreaOutlinePaint.setStyle(Paint.Style.STROKE);
    previewAreaOutlinePaint.setColor(0xffff0000);

    // カーソルポインターの設定
    cellPointerOutlinePaint.setStrokeWidth(4);
    cellPointerOutlinePaint.setStyle(Paint.Style.STROKE);

    cellPointerOutlinePaint.setColor(getResources().getColor(R.color.primary));

    cellPointerInnerLinePaint.setStrokeWidth(2);
    cellPointerInnerLinePaint.setStyle(Paint.Style.STROKE);
    cellPointerInnerLinePaint.setColor(0xaaffffff);

    // 範囲選択カーソルの設定
    rectSelectLinePaint.setStrokeWidth(ContextExtensions.dp(getContext(), 2));
    rectSelectLinePaint.setStyle(Paint.Style.STROKE);
    rectSelectLinePaint.setColor(0xfff06292);

    rectSelectInnerLinePaint.setStrokeWidth(ContextExtensions.dp(getContext(), 4));
    rectSelectInnerLinePaint.setStyle(Paint.Style.STROKE);
    rectSelectInnerLinePaint.setColor(0x80ffffff);

    penCursorMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // Paints the background color once so the surface does not show stale content before draw()
    // has anything to render.
    Canvas canvas = surfaceHolder.lockCanvas();
    if (canvas != null) {
      synchronized (surfaceHolder) {
        canvas.drawColor(backgroundColor);
      }
      surfaceHolder.unlockCanvasAndPost(canvas);
    }
    draw();

    // Ticks every 250 ms on RxJava's computation scheduler and posts to the main thread, where the
    // edits run. Each tick during a selection shifts the dash phase so the outline appears to move.
    compositeDisposable.add(Observable.interval(RECT_SELECT_HANDLER_DELAY_MILLS, TimeUnit.MILLISECONDS).subscribe(aLong -> mainHandler.post(() -> {
      if (rectSelecting) {
        rectSelectLineOffset++;
        draw();
      }
    })));
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    synchronized (surfaceHolder) {
      // Stores the new surface size; requestResize then refits the drawing square and resets zoom
      // and cursor.
      canvasWidth = width;
      canvasHeight = height;

      requestResize();
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Clearing the container stops the timer; surfaceCreated subscribes a new one if the surface
    // returns.
    compositeDisposable.clear();
  }

  public void setOnPreviewListener(OnPreviewListener previewListener) {
    onPreviewListener = previewListener;
  }

  /**
   * キャンバスをリサイズします
   *
   * @param pixels 変更後の値
   */
  public void resizeCanvas(int pixels) {
    synchronized (surfaceHolder) {
      // Zero is rejected here because requestResize takes remainders modulo pixels.
      if (pixels == 0) {
        throw new IllegalArgumentException("pixelsは0以上である必要があります");
      }
      this.pixels = pixels;
      // initColorMap below allocates and clears the maps again and starts a new history with the
      // blank map, so the picture is discarded.
      colorMap = new int[pixels][pixels];
      preColorMap = new int[pixels][pixels];
      resetCanvas();
      initColorMap();
      requestResize();
    }
  }

  /**
   * dotのデータを読み込みます
   *
   * @param colorMap 絵のデータ
   */
  public void loadColorMap(int[][] colorMap) {
    synchronized (surfaceHolder) {
      // Takes the side length from the outer array and treats the map as square; the given array
      // itself becomes colorMap, so later edits write into it.
      pixels = colorMap.length;
      this.colorMap = colorMap;
      preColorMap = new int[pixels][pixels];

      // A fresh history whose first entry is the loaded picture, so undo cannot go back past the
      // load.
      historyStacker = new OldHistoryStacker();
      historyStacker.add(colorMap);

      resetCanvas();
      requestResize();
    }
  }

  public void initResources() {
    Resources resources = getResources();

    // These go through drawableToBitmap so drawables that are not plain bitmaps still yield a
    // Bitmap.
    rectSelectCursorBitmap = drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_cursor, null));
    rectSelectLeftTopBitmap = drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_left_top, null));
    rectSelectRightBottomBitmap = drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_right_bottom, null));
    rectSelectMovingBitmap = drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_moving, null));

    penCursorBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor);
    penCursorBaseBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor_bg);
    penCursorOverlayBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor_outline);
    // Set last: draw() is a no-op until every bitmap it uses has been loaded.
    doneInitialization = true;
  }

  /**
   * 画面の密度の設定を行います
   */
  private void initDensity() {
    density = getResources().getDisplayMetrics().density;
  }

  /**
   * colorMapの初期化を行います
   */
  private void initColorMap() {
    colorMap = new int[pixels][pixels];
    preColorMap = new int[pixels][pixels];

    historyStacker = new OldHistoryStacker();

    clearColorMap();
  }

  /**
   * コマをクリアします
   */
  public void clearColorMap() {
    // Sets every cell to -1 (empty), then pushes the blank map as a history entry and redraws.
    for (int i = 0; i < pixels; i++) {
      for (int j = 0; j < pixels; j++) {
        colorMap[i][j] = -1;
      }
    }
    historyStacker.add(colorMap);
    draw();
  }

  public int[][] getColorMap() {
    return colorMap;
  }

  public void setCurrentColor(int currentColor) {
    this.currentColor = currentColor;
    draw();
  }

  public void setColorMapCurrentPosition(int color) {
    // Returns without writing or pushing history when the cell already has this color and the
    // recorded down cell matches cursorPoint's coordinates; otherwise the cell is written, the
    // color becomes current and a snapshot is pushed.
    if (colorMap[cellPointerPosition.x][cellPointerPosition.y] == color
            && cellPointerDownPosition.x == cursorPoint.x && cellPointerDownPosition.y == cursorPoint.y) {
      return;
    }
    colorMap[cellPointerPosition.x][cellPointerPosition.y] = color;
    currentColor = color;
    historyStacker.add(colorMap);
    draw();
  }

  public int fill(int fillColor) {
    // Needed for termination: if the fill color equaled the base color, recolored cells would
    // still match baseColor and be pushed again forever. Returns 0 here.
    if (fillColor == colorMap[cellPointerPosition.x][cellPointerPosition.y]) {
      return 0;
    }

    Stack<Point> stack = new Stack<>();
    int baseColor = colorMap[cellPointerPosition.x][cellPointerPosition.y];
    stack.add(new Point(cellPointerPosition));
    currentColor = fillColor;
    // Cells are recolored when pushed, not when popped, so each cell enters the stack once;
    // filling a 3x3 map of empty cells from its center returns 9.
    colorMap[cellPointerPosition.x][cellPointerPosition.y] = fillColor;

    int fillCount = 1;
    // Depth-first over the four edge neighbours, with the map borders as limits; diagonal
    // neighbours are not reached.
    while (!stack.empty()) {
      Point p = stack.pop();
      if (p.y - 1 >= 0) {
        if (baseColor == colorMap[p.x][p.y - 1]) {
          colorMap[p.x][p.y - 1] = fillColor;
          stack.add(new Point(p.x, p.y - 1));
          fillCount++;
        }
      }
      if (p.y + 1 < pixels) {
        if (baseColor == colorMap[p.x][p.y + 1]) {
          colorMap[p.x][p.y + 1] = fillColor;
          stack.add(new Point(p.x, p.y + 1));
          fillCount++;
        }
      }
      if (p.x - 1 >= 0) {
        if (baseColor == colorMap[p.x - 1][p.y]) {
          colorMap[p.x - 1][p.y] = fillColor;
          stack.add(new Point(p.x - 1, p.y));
          fillCount++;
        }
      }
      if (p.x + 1 < pixels) {
        if (baseColor == colorMap[p.x + 1][p.y]) {
          colorMap[p.x + 1][p.y] = fillColor;
          stack.add(new Point(p.x + 1, p.y));
          fillCount++;
        }
      }
    }

    historyStacker.add(colorMap);
    draw();
    return fillCount;
  }

  public void updateZoomRate() {
    // error handling
    if (currentZoomRate > currentCanvasMaxZoomRate) {
      currentZoomRate = currentCanvasMaxZoomRate;
    } else if (currentZoomRate < MIN_ZOOM_RATE) {
      currentZoomRate = MIN_ZOOM_RATE;
    }

    // This is the number of cells visible on each side after zooming; for pixels 48 at rate 2 it
    // is 24. When that count is unchanged and the window still fits the map, the early return
    // skips everything, so pinch steps within one count do not redraw.
    int tmpRange = (int) Math.floor(pixels / currentZoomRate);
    if (pixelsInZoomedRange == tmpRange && zoomOffsetPosition.x + tmpRange <= pixels
            && zoomOffsetPosition.y + tmpRange <= pixels) {
      return;
    }
    pixelsInZoomedRange = tmpRange;

    // Cells stay square: a 960 px view showing 24 cells gives 40 px per cell.
    cellSize = viewSize * 1f / tmpRange;
    int tmpX = (int) Math.floor(cursorPoint.x / cellSize);
    int tmpY = (int) Math.floor(cursorPoint.y / cellSize);
    // Puts the window where the pointer cell stays under the cursor; with pixels 48, 24 visible
    // cells, cursor x 400 px (cell 10) and pointer x 30, nX is 20.
    int nX = cellPointerPosition.x - tmpX;
    int nY = cellPointerPosition.y - tmpY;

    // getting at zoom position
    if (nX < 0) {
      zoomOffsetPosition.x = 0;
    } else if (nX >= pixels - tmpRange) {
      zoomOffsetPosition.x = pixels - tmpRange;
    } else {
      zoomOffsetPosition.x = nX;
    }

    if (nY < 0) {
      zoomOffsetPosition.y = 0;
    } else if (nY >= pixels - tmpRange) {
      zoomOffsetPosition.y = pixels - tmpRange;
    } else {
      zoomOffsetPosition.y = nY;
    }

    // 0除算が発生する場合は再描画せず戻す
    if (cellSize == 0) {
      return;
    }
    previewForceUpdate = true;

    // The cell under the cursor shifts as cellSize and the offset change, so the pointer is
    // recomputed.
    setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize);
    draw();
  }

  private void resetCanvas() {
    // Centers the cursor and pointer; cellSize here is the value requestResize just computed.
    cursorPoint.set(0.5f * pixels * cellSize, 0.5f * pixels * cellSize);
    cellPointerPosition.set(pixels / 2, pixels / 2);

    // Integer division: 48 pixels allow a rate up to 6.0, 32 allow 4.0, 24 allow 2.0, under 16 1.0.
    currentCanvasMaxZoomRate = Math.max(MIN_ZOOM_RATE, (pixels / 16) * DEFAULT_MAX_ZOOM_RATE);

    // Back to 1.0 at every resize, load or canvas change.
    resetZoomRate();
  }

  private void resetZoomRate() {
    currentZoomRate = 1.0f;
    updateZoomRate();
  }

  public void undo() {
    // Both undo and redo replace colorMap with the map the stacker holds, so the array returned by
    // getColorMap before the call is no longer the one being drawn.
    if (!historyStacker.hasUndoHistory()) {
      return;
    }
    colorMap = historyStacker.undo().pixels.getColorMap();
    draw();
  }

  public void redo() {
    if (!historyStacker.hasRedoHistory()) {
      return;
    }
    colorMap = historyStacker.redo().pixels.getColorMap();
    draw();
  }

  public void switchGridMode() {
    // Cycles GRID, CENTER_GRID, NONE and back to GRID.
    switch (gridMode) {
      case GRID:
        gridMode = OldGridMode.CENTER_GRID;
        break;
      case CENTER_GRID:
        gridMode = OldGridMode.NONE;
        break;
      case NONE:
        gridMode = OldGridMode.GRID;
        break;
    }
    draw();
  }

  public MODE getMode() {
    return mode;
  }

  public void setDrawContinuity(boolean drawContinuity) {
    this.drawContinuity = drawContinuity;
    // draw() skips previews while continuity is on, so one is sent whenever the flag changes.
    drawPreview();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The detector sees every event first so it can start a pinch even when a drag is in progress.
    scaleGestureDetector.onTouchEvent(event);

    if (lockPenCursor) {
      return true;
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // set position for down event
        downEvent.set(event.getX(), event.getY());
        preEvent.set(event.getX(), event.getY());

        // The selection's position and the pointer at touch-down are the bases that later moves
        // are measured from.
        rectSelectLeftTopActionDownPoint.set(rectSelectLeftTopCellPoint.x, rectSelectLeftTopCellPoint.y);

        cellPointerDownPosition.set(cellPointerPosition.x, cellPointerPosition.y);
        cellPointerPrePosition.set(cellPointerPosition.x, cellPointerPosition.y);
        downCursorPoint.set(cursorPoint.x, cursorPoint.y);
        break;
      case MotionEvent.ACTION_MOVE:
        // 大きく飛んだ移動は無視する
        if (Math.abs(preEvent.x - event.getX()) > viewSize / 5f ||
                Math.abs(preEvent.y - event.getY()) > viewSize / 5f) {
          break;
        }
        // preEvent advances only on accepted events, so after a rejected jump the next event is
        // still checked against the last good position.
        cellPointerPrePosition.set(cellPointerPosition.x, cellPointerPosition.y);
        preEvent.set(event.getX(), event.getY());

        // Displacement since ACTION_DOWN, not since the previous event; it is applied to
        // downCursorPoint, so rounding does not build up over a long drag.
        float diffX = event.getX() - downEvent.x;
        float diffY = event.getY() - downEvent.y;

        // add sensitivity
        float ratio = DeprecatedNorlaLiaPreferences.caluculateCursorSpeed(settingService.getCursorSpeed());

        diffX = diffX * ratio;
        diffY = diffY * ratio;

        // Cursor first, then the window, then the pointer cell, since each step reads the result
        // of the one before.
        updateCursorPointWithInRange(downCursorPoint.x + diffX, downCursorPoint.y + diffY);

        moveToCanvasWithInZoomedRange(diffX, diffY);
        setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize);
        // In DOT mode with continuity, every cell between the previous and current pointer is
        // painted; ACTION_UP and other actions only redraw.
        if (mode == MODE.DOT && drawContinuity) {
          drawline(cellPointerPrePosition, cellPointerPosition);
        } else if (mode == MODE.RECT_SELECT && rectSelectMoving) {
          // Whole cells of drag; the cast truncates toward zero, so 1.9 cells counts as 1.
          moveRectSelect((int) (diffX / cellSize), (int) (diffY / cellSize));
        }
        break;

      default:
        break;

    }

    draw();
    return true;
  }

  private void setPointerWithInRange(float x, float y) {
    // Floors to a cell inside the window, clamps it within 0..pixels-1, then adds the zoom offset
    // to get a map cell.
    int nX = (int) Math.floor(x);
    int nY = (int) Math.floor(y);

    if (nX >= pixels) {
      nX = pixels - 1;
    }
    if (nY >= pixels) {
      nY = pixels - 1;
    }

    nX = nX < 0 ? 0 : nX;
    nY = nY < 0 ? 0 : nY;

    cellPointerPosition.set(zoomOffsetPosition.x + nX, zoomOffsetPosition.y + nY);
  }

  private void updateCursorPointWithInRange(float x, float y) {
    float newX;
    float newY;
    // Keeps the cursor inside the visible window; the far edge is one pixel short so it still
    // floors into the last cell.
    if (x < 0) {
      newX = 0;
    } else if (x >= pixelsInZoomedRange * cellSize) {
      newX = pixelsInZoomedRange * cellSize - 1;
    } else {
      newX = x;
    }

    if (y < 0) {
      newY = 0;
    } else if (y >= pixelsInZoomedRange * cellSize) {
      newY = pixelsInZoomedRange * cellSize - 1;
    } else {
      newY = y;
    }

    cursorPoint.set(newX, newY);
  }

  private void moveToCanvasWithInZoomedRange(float diffX, float diffY) {
    // At zoom 1.0 the whole map is visible, so there is nothing to pan.
    if (currentZoomRate == MIN_ZOOM_RATE) {
      return;
    }

    int posX;
    int posY;
    // The target cell is the pointer's cell at touch-down plus the drag in cells; while a
    // selection moves, the target is its leading edge, the right or bottom cell when dragging
    // toward positive.
    if (!rectSelectMoving) {
      posX = (int) (diffX / cellSize) + cellPointerDownPosition.x;
      posY = (int) (diffY / cellSize) + cellPointerDownPosition.y;
    } else {
      if (diffX > 0) {
        posX = (int) (diffX / cellSize) + rectSelectLeftTopActionDownPoint.x + rectSelectXCellCount - 1;
      } else {
        posX = (int) (diffX / cellSize) + rectSelectLeftTopActionDownPoint.x;
      }
      if (diffY > 0) {
        posY = (int) (diffY / cellSize) + rectSelectLeftTopActionDownPoint.y + rectSelectYCellCount - 1;
      } else {
        posY = (int) (diffY / cellSize) + rectSelectLeftTopActionDownPoint.y;
      }
    }

    // for zoom position (getting at canvas)
    if (posX < 0) {
      zoomOffsetPosition.x = 0;
    } else if (posX >= pixels) {
      zoomOffsetPosition.x = pixels - pixelsInZoomedRange;
    } else if (posX < zoomOffsetPosition.x) {
      zoomOffsetPosition.x = posX;
    } else if (posX > (zoomOffsetPosition.x + pixelsInZoomedRange - 1)) {
      zoomOffsetPosition.x = posX - (pixelsInZoomedRange - 1);
    }

    if (posY < 0) {
      zoomOffsetPosition.y = 0;
    } else if (posY >= pixels) {
      zoomOffsetPosition.y = pixels - pixelsInZoomedRange;
    } else if (posY < zoomOffsetPosition.y) {
      zoomOffsetPosition.y = posY;
    } else if (posY > (zoomOffsetPosition.y + pixelsInZoomedRange - 1)) {
      zoomOffsetPosition.y = posY - (pixelsInZoomedRange - 1);
    }
  }


  /**
   * ある二つの点からある二つの点まで線を書く
   *
   * @param start 始点
   * @param end   終点
   */
  private void drawline(Point start, Point end) {
    // Paints the start cell even when start equals end, so a move within one cell still marks it.
    int x = start.x;
    int y = start.y;

    colorMap[x][y] = currentColor;

    if (start.equals(end)) {
      return;
    }

    int dx = Math.abs(end.x - start.x);
    int dy = Math.abs(end.y - start.y);
    int sx = start.x < end.x ? 1 : -1;
    int sy = start.y < end.y ? 1 : -1;
    // Bresenham's integer line: err tracks the step balance between the axes, so each step moves
    // x, y or both by one. From (0,0) to (3,1) it paints (0,0), (1,0), (2,1), (3,1).
    int err = dx - dy;

    while (!(x == end.x && y == end.y)) {
      int e2 = 2 * err;
      if (e2 > -dy) {
        err -= dy;
        x += sx;
      }

      if (e2 < dx) {
        err += dx;
        y += sy;
      }

      colorMap[x][y] = currentColor;
    }
  }

  public Bitmap getBitmap() {
    // The surface's frames are not in the view's drawing cache, so the picture is drawn anew.
    Bitmap canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(canvasBitmap);
    synchronized (surfaceHolder) {
      // Renders the white square, cells and grid only, without pointer, cursor or selection.
      canvas.drawColor(backgroundColor);
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setColor(0xFFFFFFFF);
      canvas.drawRect(
              canvasOffsetPoint.x, canvasOffsetPoint.y, canvasOffsetPoint.x + viewSize, canvasOffsetPoint.y + viewSize,
              mPaint
      );
      drawColorMap(canvas, colorMap);
      drawGrid(canvas);
    }
    return canvasBitmap;
  }

  private void draw() {
    // 描画開始の準備が完了していなければここで終了する
    if (!doneInitialization) {
      return;
    }

    // Holding the holder's lock keeps resize and load from swapping viewSize, cellSize or colorMap
    // in the middle of a frame.
    synchronized (surfaceHolder) {
    Canvas canvas = surfaceHolder.lockCanvas(null);
    if (canvas != null) {
      synchronized (surfaceHolder) {
        canvas.drawColor(backgroundColor);
        // grid / cursor draw
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawRect(
                canvasOffsetPoint.x, canvasOffsetPoint.y, canvasOffsetPoint.x + viewSize, canvasOffsetPoint.y + viewSize,
                mPaint
        );
        switch (mode) {
          case DOT: {
            // draw colors
            drawColorMap(canvas, colorMap);
            drawGrid(canvas);

            // Compares contents with the last snapshot, so redraws that only move the cursor do
            // not rebuild the preview.
            if (previewForceUpdate || !Utils.compareOfColorMap(colorMap, preColorMap)) {
              preColorMap = Utils.copyOfColorMap(colorMap);

              // During continuous drawing the snapshot still updates but no preview is sent;
              // setDrawContinuity sends one when the mode changes.
              if (!drawContinuity) {
                drawPreview();
              }
            }

            drawPointer(canvas);
            drawCursor(canvas);
          }
          break;
          case RECT_SELECT: {

            drawColorMap(canvas, colorMap);
            drawRectSelectColorMap(canvas);
            drawGrid(canvas);

            if (previewForceUpdate || !Utils.compareOfColorMap(colorMap, preColorMap)) {
              preColorMap = Utils.copyOfColorMap(colorMap);
              if (!drawContinuity) {
                drawPreview();
              }
            }

            // draw rect select and editing rect draw area
            if (rectSelectMoving) {
              // Window-relative position of the lifted block; width and height are cut at the
              // window's right and bottom, so a block at column 20 with 8 cells in a 24-cell
              // window shows 4.
              int startX = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x;
              int startY = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y;
              int width = startX + rectSelectXCellCount > pixelsInZoomedRange
                      ? pixelsInZoomedRange - startX
                      : rectSelectXCellCount;
              int height = startY + rectSelectYCellCount > pixelsInZoomedRange
                      ? pixelsInZoomedRange - startY
                      : rectSelectYCellCount;

              drawRectSelect(canvas, startX, startY, width, height);
            } else if (rectSelecting) {
              // Before the cells are lifted, the rectangle spans from the anchor cell to the
              // pointer cell whichever way they lie.
              drawRectSelecting(canvas, rectSelectStartCellPoint, cellPointerPosition);
            } else {
              drawPointer(canvas);
            }

            // The cursor is hidden while a block is being moved; the move icon inside the block
            // shows its place instead.
            if (!rectSelectMoving) {
              drawCursor(canvas);
            }
          }
          break;
          default:
            break;
        }
      }
      surfaceHolder.unlockCanvasAndPost(canvas);
    }
    }
  }

  public void requestResize() {
    int extraMarginTop = getResources().getDimensionPixelSize(R.dimen.canvas_extra_margin_top);
    int margin = getResources().getDimensionPixelSize(R.dimen.canvas_margin);

    // add magin

    int resizedWidth = canvasWidth - margin * 2;
    // Rounds each side down to a multiple of pixels so cells come out a whole number of screen
    // pixels at zoom 1; 1008 px for 24 cells stays 1008.
    resizedWidth -= resizedWidth % pixels;

    int resizedHeight = canvasHeight - margin * 2 - extraMarginTop;
    resizedHeight -= resizedHeight % pixels;

    viewSize = Math.min(resizedWidth, resizedHeight);
    // Integer division: exact at zoom 1 because viewSize is a multiple of pixels, for example 1008
    // / 24 = 42.
    cellSize = viewSize / pixelsInZoomedRange;

    // Centered horizontally, and vertically within the height left after extraMarginTop; a 1080 by
    // 1500 surface with a 1008 square and a 100 px extra top margin places it at (36, 296).
    canvasOffsetPoint.set((canvasWidth - viewSize) / 2, (canvasHeight - viewSize + extraMarginTop) / 2);

    resetCanvas();

    draw();
  }


  /**
   * ドットの色を描画します
   */
  private void drawColorMap(Canvas canvas, int[][] colorMap) {
    mPaint.setStyle(Paint.Style.FILL);

    // preTmpColor is declared outside the row loop, so the first cell of each row is compared with
    // the last cell of the row before.
    int preTmpColor = -1;

    // 縦横のドット数分だけそのセルの色を決定して描画します
    for (int x = 0; x < pixelsInZoomedRange; x++) {
      int sameColorCounter = 0;
      for (int y = 0; y < pixelsInZoomedRange; y++) {
        // 同じ色が続く範囲はまとめて描画する
        int tmpColor = colorMap[zoomOffsetPosition.x + y][zoomOffsetPosition.y + x];
        if (tmpColor == -1) {
          if (preTmpColor != -1) {
            mPaint.setColor(preTmpColor);
            canvas.drawRect((canvasOffsetPoint.x + sameColorCounter * cellSize), (canvasOffsetPoint.y + x * cellSize),
                    (canvasOffsetPoint.x + y * cellSize), (canvasOffsetPoint.y + (x + 1) * cellSize), mPaint);
            sameColorCounter = y;
          }
        } else {
          if (tmpColor != preTmpColor) {
            if (preTmpColor != -1) {
              mPaint.setColor(preTmpColor);
              canvas.drawRect((canvasOffsetPoint.x + sameColorCounter * cellSize), (canvasOffsetPoint.y + x * cellSize),
                      (canvasOffsetPoint.x + y * cellSize), (canvasOffsetPoint.y + (x + 1) * cellSize), mPaint);
            }
            sameColorCounter = y;
          }
          // 最後の描画
          if (y == pixelsInZoomedRange - 1) {
            mPaint.setColor(tmpColor);
            canvas.drawRect((canvasOffsetPoint.x + sameColorCounter * cellSize), (canvasOffsetPoint.y + x * cellSize),
                    (canvasOffsetPoint.x + (y + 1) * cellSize), (canvasOffsetPoint.y + (x + 1) * cellSize), mPaint);
          }
        }

        preTmpColor = tmpColor;
      }
    }
  }

  /**
   * グリッドを描画します
   */
  private void drawGrid(Canvas canvas) {
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setColor(0xFF000000);
    // The outline always uses the thicker canvasOutlinePaint; with NONE no grid lines are drawn.
    canvas.drawRect(
            canvasOffsetPoint.x, canvasOffsetPoint.y, canvasOffsetPoint.x + viewSize, canvasOffsetPoint.y + viewSize,
            canvasOutlinePaint
    );
    switch (gridMode) {
      case GRID:
        // The bound is pixels / currentZoomRate as a float, so the loop draws both edges and every
        // cell boundary in the visible window.
        for (int i = 0; i <= pixels / currentZoomRate; i++) {
          canvas.drawLines(
                  new float[]{
                          (canvasOffsetPoint.x + cellSize * i), canvasOffsetPoint.y, (canvasOffsetPoint.x + cellSize * i),
                          (canvasOffsetPoint.y + viewSize)
                  }, mPaint
          );
          canvas.drawLines(
                  new float[]{
                          canvasOffsetPoint.x, (canvasOffsetPoint.y + cellSize * i), (canvasOffsetPoint.x + viewSize),
                          (canvasOffsetPoint.y + cellSize * i)
                  }, mPaint
          );
        }
        break;
      case CENTER_GRID:
        for (int i = 0; i <= pixels / currentZoomRate; i++) {
          Paint p = (i == (pixels / currentZoomRate) / 2.0f) ? canvasOutlinePaint : mPaint;
          canvas.drawLines(
                  new float[]{
                          (canvasOffsetPoint.x + cellSize * i), canvasOffsetPoint.y, (canvasOffsetPoint.x + cellSize * i),
                          (canvasOffsetPoint.y + viewSize)
                  }, p
          );
          canvas.drawLines(
                  new float[]{
                          canvasOffsetPoint.x, (canvasOffsetPoint.y + cellSize * i), (canvasOffsetPoint.x + viewSize),
                          (canvasOffsetPoint.y + cellSize * i)
                  }, p
          );
        }
        break;
    }
  }

  private void drawPreview() {
    // The bitmap is built on a worker thread, and the listener is called on the handler's thread
    // through mainHandler. The thread reads copies, so edits made meanwhile cannot tear it.
    final int[][] colorMap = Utils.copyOfColorMap(getColorMap());
    final int pixels = this.pixels;
    final float currentZoomRate = this.currentZoomRate;
    final Point zoomOffsetPosition = new Point(this.zoomOffsetPosition);
    new Thread(() -> {
      // Each cell becomes previewSize thumbnail pixels: 64 / 24 gives 2, doubled to 4 when density
      // is above 3.0; maps over 64 cells would give 0, so 1 is used.
      int previewSize = 64 / pixels;
      previewSize = density * DisplayMetrics.DENSITY_DEFAULT > 480 ? previewSize * 2 : previewSize;
      if (previewSize == 0) {
        previewSize = 1;
      }
      // capture preview image
      Bitmap bitmapPreview = Utils.pixelDataToBitmap(colorMap, previewSize);
      Canvas canvas = new Canvas(bitmapPreview);
      // When zoomed in, a red rectangle on the thumbnail marks the cells currently visible.
      if (currentZoomRate != 1) {
        float[] lineData = new float[]{
                zoomOffsetPosition.x * previewSize, zoomOffsetPosition.y * previewSize,
                (zoomOffsetPosition.x + pixels / currentZoomRate) * previewSize,
                (zoomOffsetPosition.y + pixels / currentZoomRate) * previewSize
        };

        canvas.drawRect(lineData[0], lineData[1], lineData[2], lineData[3], previewAreaOutlinePaint);
      }

      // Posting hands the bitmap to mainHandler's thread, the one the view was created on, so the
      // listener can touch UI there.
      mainHandler.post(new Thread() {
        @Override
        public void run() {
          if (onPreviewListener != null) {
            onPreviewListener.OnPreviewChanged(bitmapPreview);
          }
        }
      });
    }).start();
  }

  private void drawPointer(Canvas canvas) {
    // Cell position relative to the window; the outline is drawn on the cell's edges and a lighter
    // line is inset by its stroke width inside it.
    PointF pointOfPointer = new PointF(
            (cellPointerPosition.x - zoomOffsetPosition.x) * cellSize,
            (cellPointerPosition.y - zoomOffsetPosition.y) * cellSize
    );
    canvas.drawRect(
            new RectF(canvasOffsetPoint.x + pointOfPointer.x,
                    canvasOffsetPoint.y + pointOfPointer.y,
                    canvasOffsetPoint.x + pointOfPointer.x + cellSize,
                    canvasOffsetPoint.y + pointOfPointer.y + cellSize),
            cellPointerOutlinePaint
    );
    canvas.drawRect(
            new RectF(canvasOffsetPoint.x + pointOfPointer.x + (int) cellPointerInnerLinePaint.getStrokeWidth(),
                    canvasOffsetPoint.y + pointOfPointer.y + (int) cellPointerInnerLinePaint.getStrokeWidth(),
                    canvasOffsetPoint.x + pointOfPointer.x + cellSize - (int) cellPointerInnerLinePaint.getStrokeWidth(),
                    (canvasOffsetPoint.y + pointOfPointer.y + cellSize) - (int) cellPointerInnerLinePaint.getStrokeWidth()), cellPointerInnerLinePaint);
  }

  private void drawCursor(Canvas canvas) {
    // The selection cursor hangs from the cursor point by its top-left corner; the pen cursor
    // stands on it by its bottom-left, so its tip is at the point.
    float baseX = canvasOffsetPoint.x + cursorPoint.x;
    if (mode == MODE.RECT_SELECT) {
      float baseY = canvasOffsetPoint.y + cursorPoint.y;
      canvas.drawBitmap(rectSelectCursorBitmap, baseX, baseY, mPaint);
    } else {
      float baseY = canvasOffsetPoint.y + cursorPoint.y - penCursorBitmap.getHeight();
      int patten = DEFAULT_DOT_COLOR;
      Bitmap patternBitmap = penCursorBaseBitmap;

      // 白が選択されている場合は下地を色付きにして見えるようにする
      if (currentColor == Color.WHITE) {
        patten = 0xffffebac;
        patternBitmap = maskedBitmap(patternBitmap, patten);
      }

      // Layers, bottom to top: outline, base (tinted when white is chosen), then the pen shape
      // tinted with the current color.
      Bitmap penCursorMaskedBitmap = maskedBitmap(penCursorBitmap, currentColor);
      canvas.drawBitmap(penCursorOverlayBitmap, baseX, baseY, mPaint);
      canvas.drawBitmap(patternBitmap, baseX, baseY, mPaint);
      canvas.drawBitmap(penCursorMaskedBitmap, baseX, baseY, mPaint);
    }
  }

  private Bitmap maskedBitmap(Bitmap source, int mask) {
    // Fills a blank bitmap with the mask color, then keeps that color only where source has alpha,
    // giving the source's shape in a solid color.
    Bitmap mutableBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(mutableBitmap);
    Paint ptn = new Paint();
    ptn.setColor(mask);
    canvas.drawRect(0, 0, source.getWidth(), source.getHeight(), ptn);
    canvas.drawBitmap(source, 0, 0, penCursorMaskPaint);
    return mutableBitmap;
  }

  public boolean isRectSelecting() {
    return rectSelecting;
  }

  public boolean isRectMoving() {
    return rectSelectMoving;
  }

  public void toggleRectMode() {
    // Leaving selection mode commits a block still being moved, so no lifted cells are lost.
    if (mode != MODE.RECT_SELECT) {
      mode = MODE.RECT_SELECT;
      draw();
    } else {
      mode = MODE.DOT;
      if (rectSelectMoving) {
        rectMoveDone();
      }
      rectSelecting = false;
      rectSelectMoving = false;
      draw();
    }
  }

  public void rectSelectStart() {
    // Anchors the first corner at the pointer; the opposite corner keeps following the pointer
    // until rectSelectDoneAndMoveStart.
    rectSelecting = true;
    rectSelectStartCellPoint.set(cellPointerPosition.x, cellPointerPosition.y);
  }

  public void rectSelectDoneAndMoveStart() {
    rectSelectMoving = true;
    // History is pushed before the cells are lifted; rectMoveDone drops this entry again.
    historyStacker.add(colorMap);

    // The top-left comes from the two corners in whichever order they lie; an anchor at (5,2) and
    // a pointer at (3,6) give (3,2) with 3 by 5 cells.
    rectSelectLeftTopCellPoint.set(
            rectSelectStartCellPoint.x < cellPointerPosition.x ? rectSelectStartCellPoint.x : cellPointerPosition.x,
            rectSelectStartCellPoint.y < cellPointerPosition.y ? rectSelectStartCellPoint.y : cellPointerPosition.y
    );
    rectSelectMoveStartCellPoint.set(rectSelectLeftTopCellPoint.x, rectSelectLeftTopCellPoint.y);

    rectSelectXCellCount = Math.abs(cellPointerPosition.x - rectSelectStartCellPoint.x) + 1;
    rectSelectYCellCount = Math.abs(cellPointerPosition.y - rectSelectStartCellPoint.y) + 1;

    rectSelectColorMap = new int[rectSelectXCellCount][rectSelectYCellCount];

    for (int i = 0; i < rectSelectXCellCount; i++) {
      for (int j = 0; j < rectSelectYCellCount; j++) {
        // Copies each cell into the block and empties it on the map, so the area left behind is
        // blank while the block moves.
        rectSelectColorMap[i][j] = colorMap[rectSelectLeftTopCellPoint.x + i][rectSelectLeftTopCellPoint.y + j];
        colorMap[rectSelectLeftTopCellPoint.x + i][rectSelectLeftTopCellPoint.y + j] = -1;
      }
    }
    draw();
  }

  public void rectMoveDone() {
    rectSelecting = false;
    rectSelectMoving = false;

    // Pastes the block back, dropping cells that lie off the map, so a block moved partly past an
    // edge loses those cells.
    for (int i = 0; i < rectSelectXCellCount; i++) {
      for (int j = 0; j < rectSelectYCellCount; j++) {
        if ((rectSelectLeftTopCellPoint.x + i >= 0) && (rectSelectLeftTopCellPoint.y + j >= 0)
                && (rectSelectLeftTopCellPoint.x + i < pixels) && (rectSelectLeftTopCellPoint.y + j < pixels)) {
          colorMap[rectSelectLeftTopCellPoint.x + i][rectSelectLeftTopCellPoint.y + j] = rectSelectColorMap[i][j];
        }
      }
    }

    // Centers the cursor on the visible part of the block so the pointer lands inside it.
    int startX = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x;
    int startY = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y;
    int width = startX + rectSelectXCellCount > pixelsInZoomedRange
            ? pixelsInZoomedRange - startX
            : rectSelectXCellCount;
    int height = startY + rectSelectYCellCount > pixelsInZoomedRange
            ? pixelsInZoomedRange - startY
            : rectSelectYCellCount;

    // cursor containing rect area
    updateCursorPointWithInRange((startX + width / 2.0f - 0.5f) * cellSize, (startY + height / 2.0f - 0.5f) * cellSize);
    setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize);

    // 移動開始時に積んだ履歴を取り消し、位置が変わった場合のみ履歴を積む
    historyStacker.undo();
    // colorMap keeps the pasted result here; the undo call only adjusts the stacker's entries.
    if (!rectSelectMoveStartCellPoint.equals(rectSelectLeftTopCellPoint)) {
      historyStacker.add(colorMap);
    }
    draw();
  }

  private void moveRectSelect(int newX, int newY) {
    // Limits keep at least one column and row of the block on the map: with 4 cells and 24 pixels,
    // newX stays within -3..23.
    newX = rectSelectLeftTopActionDownPoint.x + newX;
    if (newX >= pixels) {
      newX = pixels - 1;
    } else if (newX + rectSelectXCellCount <= 0) {
      newX = -rectSelectXCellCount + 1;
    }
    newY = rectSelectLeftTopActionDownPoint.y + newY;
    if (newY >= pixels) {
      newY = pixels - 1;
    } else if (newY + rectSelectYCellCount <= 0) {
      newY = -rectSelectYCellCount + 1;
    }

    // A step of more than 5 cells from the current position is ignored, so the block never jumps
    // when one event arrives far from the last.
    if (Math.abs(newX - rectSelectLeftTopCellPoint.x) > 5 || Math.abs(newY - rectSelectLeftTopCellPoint.y) > 5) {
      return;
    }
    rectSelectLeftTopCellPoint.x = newX;
    rectSelectLeftTopCellPoint.y = newY;
  }

  private void drawRectSelectColorMap(Canvas canvas) {
    if (!rectSelectMoving) {
      return;
    }

    mPaint.setStyle(Paint.Style.FILL);
    for (int i = 0; i < rectSelectXCellCount; i++) {
      for (int j = 0; j < rectSelectYCellCount; j++) {
        mPaint.setColor(rectSelectColorMap[i][j]);
        int x = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x + i;
        int y = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y + j;

        // Lifted cells outside the visible window are skipped; empty (-1) cells are painted with
        // that int as the color.
        if (x >= 0 && y >= 0 && x < pixelsInZoomedRange && y < pixelsInZoomedRange) {
          canvas.drawRect(
                  canvasOffsetPoint.x + x * cellSize, canvasOffsetPoint.y + y * cellSize,
                  canvasOffsetPoint.x + (x + 1) * cellSize, canvasOffsetPoint.y + (y + 1) * cellSize, mPaint
          );
        }
      }
    }
  }

  private void drawRectSelecting(Canvas canvas, Point startPoint, Point endPoint) {
    int x1, x2, y1, y2;
    // Orders the corners and adds 1 to the far side, since both cells are inside the rectangle.
    if (endPoint.x < startPoint.x) {
      x1 = endPoint.x;
      x2 = startPoint.x + 1;
    } else {
      x1 = startPoint.x;
      x2 = endPoint.x + 1;
    }

    if (endPoint.y < startPoint.y) {
      y1 = endPoint.y;
      y2 = startPoint.y + 1;
    } else {
      y1 = startPoint.y;
      y2 = endPoint.y + 1;
    }

    // Converts to window-relative cells; drawRectSelect clips whatever falls outside.
    drawRectSelect(canvas, x1 - zoomOffsetPosition.x, y1 - zoomOffsetPosition.y, x2 - x1, y2 - y1);
  }

  private void drawRectSelect(Canvas canvas, int startX, int startY, int width, int height) {
    // 4 dp dashes with 4 dp gaps; the phase steps 1 dp per timer tick and wraps at 9, so the
    // outline appears to crawl.
    rectSelectLinePaint
            .setPathEffect(new DashPathEffect(new float[]{ContextExtensions.dp(getContext(), 4), ContextExtensions.dp(getContext(), 4)},
                    ContextExtensions.dp(getContext(), (rectSelectLineOffset % 9))));

    float leftBorder = canvasOffsetPoint.x;
    float topBorder = canvasOffsetPoint.y;
    float rightBorder = canvasOffsetPoint.x + cellSize * pixelsInZoomedRange;
    float bottomBorder = canvasOffsetPoint.y + cellSize * pixelsInZoomedRange;
    float x1 = canvasOffsetPoint.x + cellSize * startX;
    float y1 = canvasOffsetPoint.y + cellSize * startY;
    float x2 = canvasOffsetPoint.x + cellSize * (startX + width);
    float y2 = canvasOffsetPoint.y + cellSize * (startY + height);
    // The outline is clipped to the visible window, then inset 2 dp so the stroke stays inside the
    // cells.
    if (x1 < leftBorder) {
      x1 = leftBorder;
    }
    if (y1 < topBorder) {
      y1 = topBorder;
    }
    if (x2 > rightBorder) {
      x2 = rightBorder;
    }
    if (y2 > bottomBorder) {
      y2 = bottomBorder;
    }

    x1 += ContextExtensions.dp(getContext(), 2);
    y1 += ContextExtensions.dp(getContext(), 2);
    x2 -= ContextExtensions.dp(getContext(), 2);
    y2 -= ContextExtensions.dp(getContext(), 2);
    canvas.drawRect(x1, y1, x2, y2, rectSelectInnerLinePaint);
    canvas.drawRect(x1, y1, x2, y2, rectSelectLinePaint);

    x1 = canvasOffsetPoint.x + cellSize * startX;
    y1 = canvasOffsetPoint.y + cellSize * startY;
    // Corner handles are drawn only when the corner lies inside the window, so a clipped rectangle
    // shows no handle at a false corner.
    if (x1 >= leftBorder && y1 >= topBorder) {
      canvas.drawBitmap(rectSelectLeftTopBitmap, x1, y1, mPaint);
    }

    x1 = canvasOffsetPoint.x + cellSize * (startX + width) - rectSelectRightBottomBitmap.getWidth();
    y1 = canvasOffsetPoint.y + cellSize * (startY + height) - rectSelectRightBottomBitmap.getHeight();
    if (x1 + rectSelectRightBottomBitmap.getWidth() <= rightBorder
            && y1 + rectSelectRightBottomBitmap.getHeight() <= bottomBorder) {
      canvas.drawBitmap(rectSelectRightBottomBitmap, x1, y1, mPaint);
    }

    if (rectSelectMoving) {
      // The move icon sits at the block's center and is drawn only if it fits entirely inside the
      // window.
      x1 = canvasOffsetPoint.x + (int) (cellSize * (startX + width / 2.0) - rectSelectMovingBitmap.getWidth() / 2);
      y1 = canvasOffsetPoint.y + (int) (cellSize * (startY + height / 2.0) - rectSelectMovingBitmap.getHeight() / 2);
      if (x1 >= leftBorder && y1 >= topBorder && x1 + rectSelectMovingBitmap.getWidth() <= rightBorder
              && y1 + rectSelectMovingBitmap.getHeight() <= bottomBorder) {
        canvas.drawBitmap(rectSelectMovingBitmap, x1, y1, mPaint);
      }
    }
  }

  public OldGridMode getGridMode() {
    return gridMode;
  }

  /**
   * DOT paints single cells and lines; RECT_SELECT selects a block and moves it.
   */
  public enum MODE {
    DOT,
    RECT_SELECT
  }
}
