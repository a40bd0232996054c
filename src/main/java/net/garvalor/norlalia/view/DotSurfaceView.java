/*
 * Implements a square pixel-art editor on a SurfaceView: colorMap holds one ARGB int per cell,
 * indexed [x][y], and every edit goes through a virtual cursor that moves with the finger's drag
 * offset, like a trackpad. Pinch zoom shows a window of pixelsInZoomedRange cells per side whose
 * top-left cell is zoomOffsetPosition; cellSize converts between cell and screen pixels. Each
 * touch updates cursorPoint, cellPointerPosition and the window, then draw() repaints the whole
 * surface while holding the surfaceHolder lock. Edits push colorMap snapshots into HistoryStacker
 * for undo and redo. Rect-select mode lifts a block into rectSelectColorMap, drags it, and stamps
 * it back. When cells change, a worker thread builds a small preview bitmap and hands it to
 * OnPreviewListener on the main handler.
 */
package net.garvalor.norlalia.view;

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
import android.support.v4.content.res.ResourcesCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Stack;
import java.util.concurrent.TimeUnit;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.draw.HistoryStacker;
import net.garvalor.norlalia.util.Utils;

/**
 * Registers itself as the callback of its own holder in init(), so the surface lifecycle methods
 * below run for this view's surface.
 */
public class DotSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Period of the interval that advances rectSelectLineOffset, which animates the dashed
     * selection outline while rectSelecting is true.
     */
    private static final int RECT_SELECT_HANDLER_DELAY_MILLS = 250;
    private static final float MIN_ZOOM_RATE = 1f;
    /**
     * Starting value only; resetCanvas recomputes the real limit from the grid size.
     */
    private static final float DEFAULT_MAX_ZOOM_RATE = 2f;

    /**
     * Initial number of cells per side of the square grid.
     */
    public static final int DEFAULT_PIXELS = 24;
    private static final int DEFAULT_DOT_COLOR = Color.BLACK;

    /**
     * DOT edits single cells at the pointer; RECT_SELECT draws, lifts and moves a rectangular
     * block.
     */
    public enum MODE {DOT, RECT_SELECT}

    /**
     * switchGridMode cycles through these values in declaration order.
     */
    public enum GRID_MODE {GRID, CENTER_GRID, NONE}

    /**
     * Size of the whole surface as reported by surfaceChanged, not of the drawn grid square;
     * requestResize derives viewSize from it.
     */
    private int canvasWidth;
    private int canvasHeight;
    private SurfaceHolder surfaceHolder;

    /**
     * The pen cursor is built from three layers: an outline, a base and a tip, each drawn at the
     * same position.
     */
    private Bitmap penCursorBitmap;
    private Bitmap penCursorBaseBitmap;
    private Bitmap penCursorOverlayBitmap;
    private Bitmap rectSelectCursorBitmap;
    private Bitmap rectSelectLeftTopBitmap;
    private Bitmap rectSelectRightBottomBitmap;
    private Bitmap rectSelectMovingBitmap;

    // ここにDotの情報を保持
    private int colorMap[][];
    /**
     * Copy of colorMap taken when the preview was last generated; draw() compares against it so
     * the preview is rebuilt only after cells change.
     */
    private int preColorMap[][];

    /**
     * Shared by several drawing routines, each of which sets its style and colour before use, so a
     * routine must never rely on settings left by another.
     */
    private final Paint mPaint = new Paint();
    private final Paint canvasOutlinePaint = new Paint();
    private final Paint previewAreaOutlinePaint = new Paint();
    private final Paint cellPointerOutlinePaint = new Paint();
    private final Paint cellPointerInnerLinePaint = new Paint();
    /**
     * DST_IN keeps the destination only where the drawn source is opaque; maskedBitmap uses this
     * to tint a bitmap's silhouette.
     */
    private final Paint penCursorMaskPaint = new Paint();
    private final Paint rectSelectLinePaint = new Paint();
    private final Paint rectSelectInnerLinePaint = new Paint();

    /**
     * Stays false until initResources has loaded the cursor bitmaps; draw() returns early until
     * then, because drawCursor needs those bitmaps.
     */
    private boolean doneInitialization;
    /**
     * When true, DOT-mode moves paint a line from the previous cell to the new one, and draw()
     * stops regenerating the preview until setDrawContinuity is called again.
     */
    private boolean drawContinuity;
    private int backgroundColor;
    private ScaleGestureDetector scaleGestureDetector;
    private float currentZoomRate = MIN_ZOOM_RATE;
    private float beginZoomRate = MIN_ZOOM_RATE;
    private float currentCanvasMaxZoomRate = DEFAULT_MAX_ZOOM_RATE;
    /**
     * Absolute cell shown in the top-left corner of the visible window; it stays within 0..pixels
     * - pixelsInZoomedRange.
     */
    private Point zoomOffsetPosition = new Point();
    /**
     * True during a pinch gesture, so onTouchEvent ignores the pointer events that belong to the
     * pinch.
     */
    private boolean lockPenCursor;
    /**
     * Set by updateZoomRate so draw() rebuilds the preview (with its zoom outline) even when no
     * cell changed.
     */
    private boolean previewForceUpdate;

    /**
     * Absolute cell index in colorMap under the cursor, unlike cursorPoint, which is in screen
     * pixels relative to the grid's top-left corner.
     */
    private final Point cellPointerPosition = new Point();
    private final Point cellPointerPrePosition = new Point();
    private final Point cellPointerDownPosition = new Point();
    /**
     * Raw touch coordinates at ACTION_DOWN; moves are measured against these, not against the
     * cursor position.
     */
    private final PointF downEvent = new PointF();
    private final PointF preEvent = new PointF();
    private final PointF cursorPoint = new PointF();
    private final PointF downCursorPoint = new PointF();

    /**
     * Cells per side of the whole grid, which is also the length of both colorMap dimensions.
     */
    private int pixels = DEFAULT_PIXELS;
    /**
     * Cells per side visible at the current zoom; it equals pixels at zoom 1.
     */
    private int pixelsInZoomedRange = pixels;
    /**
     * Side in screen pixels of the square grid area; it is 0 until the surface has been sized.
     */
    private int viewSize = 0;
    private float cellSize = 0;
    private float density = 0;

    private int currentColor = DEFAULT_DOT_COLOR;
    private MODE mode = MODE.DOT;
    private GRID_MODE gridMode = GRID_MODE.GRID;

    private HistoryStacker historyStacker = new HistoryStacker();

    /**
     * Screen position of the grid square's top-left corner on the surface.
     */
    private Point canvasOffsetPoint = new Point();

    /**
     * Created in init() without an explicit looper, so it posts to the looper of the thread that
     * constructs the view.
     */
    private Handler mainHandler;


    // 以下 RectSelect用メンバ
    private final Point rectSelectStartCellPoint = new Point();
    /**
     * Top-left cell of the lifted block while it moves; it may be negative or past the grid edge
     * when the block hangs off the grid.
     */
    private final Point rectSelectLeftTopCellPoint = new Point();
    private final Point rectSelectLeftTopActionDownPoint = new Point();
    /**
     * Top-left cell the block was lifted from; rectMoveDone compares it with the final position to
     * decide whether to record history.
     */
    private final Point rectSelectMoveStartCellPoint = new Point();
    /**
     * Lifted cells indexed [x][y] relative to the block's top-left, sized rectSelectXCellCount by
     * rectSelectYCellCount.
     */
    private int[][] rectSelectColorMap;
    private boolean rectSelecting;
    private boolean rectSelectMoving;
    private int rectSelectXCellCount = 0;
    private int rectSelectYCellCount = 0;
    /**
     * Dash phase counter, incremented on each interval tick while a selection is being dragged
     * out.
     */
    private int rectSelectLineOffset = 0;

    /**
     * Holds the outline animation subscription; surfaceDestroyed clears it and surfaceCreated
     * subscribes again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public DotSurfaceView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as they are, whatever the measure mode, so the view fills whatever
        // its parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * initColorMap runs before initResources, so the draw() that clearColorMap triggers returns
     * early because doneInitialization is still false.
     */
    private void init() {

        backgroundColor = getResources().getColor(R.color.background);

        surfaceHolder = getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        surfaceHolder.addCallback(this);

        mainHandler = new Handler();

        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the rate saved at gesture start by the detector's factor;
                // updateZoomRate then clamps it and moves the window.
                currentZoomRate = beginZoomRate * detector.getScaleFactor();
                updateZoomRate();
                return super.onScale(detector);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lockPenCursor = true;
                // Saves the zoom at gesture start so each onScale scales from it instead of
                // compounding on the last value.
                beginZoomRate = currentZoomRate;
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                lockPenCursor = false;
                // Applies the final clamped rate once more after the gesture ends.
                updateZoomRate();
                super.onScaleEnd(detector);
            }
        });

        initDensity();
        initColorMap();
        setupPaints();
        initResources();
    }

    /**
     * 線を描画するためのペインターの初期化
     */
    private void setupPaints() {
        canvasOutlinePaint.setStrokeWidth(Utils.dpToPixels(2));
        canvasOutlinePaint.setStyle(Paint.Style.STROKE);
        canvasOutlinePaint.setColor(Color.BLACK);

        previewAreaOutlinePaint.setStrokeWidth(1);
        previewAreaOutlinePaint.setStyle(Paint.Style.STROKE);
        previewAreaOutlinePaint.setColor(Color.RED);

        cellPointerOutlinePaint.setStrokeWidth(4);
        cellPointerOutlinePaint.setStyle(Paint.Style.STROKE);
        cellPointerOutlinePaint.setColor(getResources().getColor(R.color.primary));

        cellPointerInnerLinePaint.setStrokeWidth(2);
        cellPointerInnerLinePaint.setStyle(Paint.Style.STROKE);
        cellPointerInnerLinePaint.setColor(0xAAFFFFFF);

        rectSelectLinePaint.setStrokeWidth(Utils.dpToPixels(2));
        rectSelectLinePaint.setStyle(Paint.Style.STROKE);
        rectSelectLinePaint.setColor(0xFFF06292);

        rectSelectInnerLinePaint.setStrokeWidth(Utils.dpToPixels(4));
        rectSelectInnerLinePaint.setStyle(Paint.Style.STROKE);
        rectSelectInnerLinePaint.setColor(0x80FFFFFF);

        // Used with drawBitmap in maskedBitmap: the source bitmap's alpha cuts the solid colour
        // fill down to the source's shape.
        penCursorMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Paints the background at once, then draw() renders the grid if initialization has
        // finished.
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            synchronized (surfaceHolder) {
                canvas.drawColor(backgroundColor);
            }
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
        draw();

        // Observable.interval emits on RxJava's computation scheduler, so each tick is posted to
        // mainHandler and the counter and drawing stay on the main looper thread.
        compositeDisposable.add(
                Observable.interval(RECT_SELECT_HANDLER_DELAY_MILLS, TimeUnit.MILLISECONDS)
                        .subscribe(aLong -> mainHandler.post(() -> {
                            // Ticks keep arriving in every mode, but they only redraw while a
                            // selection is being dragged out.
                            if (rectSelecting) {
                                rectSelectLineOffset++;
                                draw();
                            }
                        }))
        );
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Holds the same lock that draw() takes, so a resize never changes sizes halfway through a
        // frame.
        synchronized (surfaceHolder) {
            this.canvasWidth = width;
            this.canvasHeight = height;
            requestResize();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the outline animation; its ticks would otherwise keep calling draw() against a
        // destroyed surface.
        compositeDisposable.clear();
    }

    private OnPreviewListener onPreviewListener;

    public void setOnPreviewListener(OnPreviewListener listener) {
        onPreviewListener = listener;
    }

    public void resizeCanvas(int pixels) {
        synchronized (surfaceHolder) {
            // Zero would make every cell-size division blow up. A negative value fails later, at
            // the array allocation.
            if (pixels == 0) throw new IllegalArgumentException("pixelsは0以上である必要があります");
            this.pixels = pixels;
            // initColorMap below allocates both arrays again, fills them with white and starts a
            // fresh history.
            colorMap = new int[pixels][pixels];
            preColorMap = new int[pixels][pixels];
            // Resets the cursor and zoom for the new size before requestResize recomputes viewSize
            // and cellSize for it.
            resetCanvas();
            initColorMap();
            requestResize();
        }
    }

    /**
     * Stores the caller's array itself, so later edits write into it. The map must be square,
     * because only its first dimension sets pixels. History restarts with this map as its only
     * entry.
     */
    public void loadColorMap(int[][] colorMap) {
        synchronized (surfaceHolder) {
            this.pixels = colorMap.length;
            this.colorMap = colorMap;
            this.preColorMap = new int[pixels][pixels];
            historyStacker = new HistoryStacker();
            historyStacker.add(colorMap);
            resetCanvas();
            requestResize();
        }
    }

    /**
     * Sets doneInitialization only after every cursor bitmap has loaded, which enables draw().
     */
    public void initResources() {
        Resources resources = getResources();

        this.rectSelectCursorBitmap = drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_cursor, null));
        this.rectSelectLeftTopBitmap = drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_left_top, null));
        this.rectSelectRightBottomBitmap = drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_right_bottom, null));
        this.rectSelectMovingBitmap = drawableToBitmap(ResourcesCompat.getDrawable(getResources(), R.drawable.rect_moving, null));

        penCursorBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor);
        penCursorBaseBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor_bg);
        penCursorOverlayBitmap = BitmapFactory.decodeResource(resources, R.drawable.cursor_outline);

        doneInitialization = true;
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Other drawables, such as vectors, are drawn into
     * a new ARGB_8888 bitmap at their intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }


    /*
     * private method
     */

    private void initDensity() {
        density = getResources().getDisplayMetrics().density;
    }

    // ColorMapを白塗りつぶしで初期化
    private void initColorMap() {
        // Replaces both maps and the history, then clearColorMap fills the grid with white and
        // records that as the first history entry.
        colorMap = new int[pixels][pixels];
        preColorMap = new int[pixels][pixels];
        historyStacker = new HistoryStacker();
        clearColorMap();
    }

    /**
     * Every call records a snapshot, so a clear can be undone.
     */
    public void clearColorMap() {
        for (int x = 0; x < pixels; x++) {
            for (int y = 0; y < pixels; y++) {
                colorMap[x][y] = Color.WHITE;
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

    /**
     * Returns without a history entry when the cell already holds setColor and
     * cellPointerDownPosition matches cursorPoint coordinate by coordinate. Otherwise it writes
     * the cell, makes the colour current and records a snapshot.
     */
    public void setColorMapCurrentPosition(int setColor) {
        if (colorMap[cellPointerPosition.x][cellPointerPosition.y] == setColor
                && cellPointerDownPosition.x == cursorPoint.x
                && cellPointerDownPosition.y == cursorPoint.y) {
            return;
        }
        colorMap[cellPointerPosition.x][cellPointerPosition.y] = setColor;
        currentColor = setColor;
        historyStacker.add(colorMap);
        draw();
    }

    // スタックを使用するfill
    public int fill(int setColor) {

        // Also needed for the loop to end: if the new colour equalled the old one, recoloured
        // cells would still match beforeColor and be pushed again forever.
        if (setColor == colorMap[cellPointerPosition.x][cellPointerPosition.y]) {
            return 0;
        }

        Stack<Point> stack = new Stack<>();
        // Counts the seed cell. Each neighbour is recoloured as it is pushed, so no cell is pushed
        // twice. Example: filling a white 3x3 grid from its centre pushes 4 neighbours, then 2
        // corners each from two of them, and returns 9.
        int count = 1;
        int beforeColor = colorMap[cellPointerPosition.x][cellPointerPosition.y];

        // 起点座標のセット
        stack.add(new Point(cellPointerPosition));

        // currentColorを使用して面を塗りつぶす
        currentColor = setColor;
        colorMap[cellPointerPosition.x][cellPointerPosition.y] = currentColor;

        while (!stack.empty()) {
            Point p = stack.pop();
            if (p.y - 1 >= 0) {
                if (beforeColor == colorMap[p.x][p.y - 1]) {
                    colorMap[p.x][p.y - 1] = currentColor;
                    stack.add(new Point(p.x, p.y - 1));
                    count++;
                }
            }
            if (p.y + 1 < pixels) {
                if (beforeColor == colorMap[p.x][p.y + 1]) {
                    colorMap[p.x][p.y + 1] = currentColor;
                    stack.add(new Point(p.x, p.y + 1));
                    count++;
                }
            }
            if (p.x - 1 >= 0) {
                if (beforeColor == colorMap[p.x - 1][p.y]) {
                    colorMap[p.x - 1][p.y] = currentColor;
                    stack.add(new Point(p.x - 1, p.y));
                    count++;
                }
            }
            if (p.x + 1 < pixels) {
                if (beforeColor == colorMap[p.x + 1][p.y]) {
                    colorMap[p.x + 1][p.y] = currentColor;
                    stack.add(new Point(p.x + 1, p.y));
                    count++;
                }
            }
        }
        historyStacker.add(colorMap);
        draw();

        return count;
    }

    public void updateZoomRate() {
        // Clamps to [MIN_ZOOM_RATE, currentCanvasMaxZoomRate] before deriving the visible cell
        // count.
        if (currentZoomRate > currentCanvasMaxZoomRate) {
            currentZoomRate = currentCanvasMaxZoomRate;
        } else if (currentZoomRate < MIN_ZOOM_RATE) {
            currentZoomRate = MIN_ZOOM_RATE;
        }
        // Example: pixels 32 at rate 3 shows floor(10.67) = 10 cells per side.
        int zoomedPixels = (int) Math.floor(pixels / currentZoomRate);
        // Nothing to move when the visible count is unchanged and the window still fits inside the
        // grid.
        if (pixelsInZoomedRange == zoomedPixels && zoomOffsetPosition.x + zoomedPixels <= pixels
                && zoomOffsetPosition.y + zoomedPixels <= pixels) {
            return;
        }
        pixelsInZoomedRange = zoomedPixels;
        cellSize = (float) viewSize / (float) zoomedPixels;
        int cursorCellX = (int) Math.floor(cursorPoint.x / cellSize);
        int cursorCellY = (int) Math.floor(cursorPoint.y / cellSize);
        int pointerX = cellPointerPosition.x;
        int pointerY = cellPointerPosition.y;

        // Chooses the offset that keeps the cell under the cursor in place at the new scale.
        // Example: pointer cell 20, cursor at 300px and cellSize 96 give cursor cell 3 and offset
        // 17, which fits under the limit 32 - 10 = 22, so cell 20 stays under the cursor.
        final int offsetX = pointerX - cursorCellX;
        if (offsetX < 0) {
            zoomOffsetPosition.x = 0;
        } else if (offsetX >= pixels - zoomedPixels) {
            zoomOffsetPosition.x = pixels - zoomedPixels;
        } else {
            zoomOffsetPosition.x = offsetX;
        }

        final int offsetY = pointerY - cursorCellY;
        if (offsetY < 0) {
            zoomOffsetPosition.y = 0;
        } else if (offsetY >= pixels - zoomedPixels) {
            zoomOffsetPosition.y = pixels - zoomedPixels;
        } else {
            zoomOffsetPosition.y = offsetY;
        }
        // Before the surface is sized, viewSize and therefore cellSize are 0, so the pointer
        // update and the redraw are skipped.
        if (cellSize == 0) {
            return;
        }
        previewForceUpdate = true;
        // Recomputes the absolute pointer cell from the unchanged cursor position using the new
        // offset and cell size.
        setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize);
        draw();
    }

    private void resetCanvas() {
        cursorPoint.set(0, 0);
        cellPointerPosition.set(0, 0);
        // Integer division: 24 cells allow zoom up to 2, 48 cells up to 6, and grids under 16
        // cells get max(1, 0) = 1, so they cannot zoom.
        currentCanvasMaxZoomRate = Math.max(MIN_ZOOM_RATE, DEFAULT_MAX_ZOOM_RATE * (this.pixels / 16));
        resetZoomRate();
    }

    private void resetZoomRate() {
        currentZoomRate = MIN_ZOOM_RATE;
        updateZoomRate();
    }

    /*
     * public value getter setter
     */
    public void undo() {
        // Swaps in the snapshot's map; draw() then sees it differ from preColorMap and refreshes
        // the preview.
        if (!historyStacker.hasUndoHistory()) return;
        colorMap = historyStacker.undo().pixels.getColorMap();
        draw();
    }

    public void redo() {
        if (!historyStacker.hasRedoHistory()) return;
        colorMap = historyStacker.redo().pixels.getColorMap();
        draw();
    }

    public void switchGridMode() {
        switch (gridMode) {
            case GRID:
                gridMode = GRID_MODE.CENTER_GRID;
                break;
            case CENTER_GRID:
                gridMode = GRID_MODE.NONE;
                break;
            case NONE:
                gridMode = GRID_MODE.GRID;
                break;
        }
        draw();
    }

    public MODE getMode() {
        return mode;
    }

    /**
     * draw() skips preview generation while continuity is on, so this call brings the preview up
     * to date whenever the flag changes.
     */
    public void setDrawContinuity(boolean continuity) {
        drawContinuity = continuity;
        drawPreview();
    }

    /*
     * Event listener
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The scale detector sees every event first, so a pinch can begin; while it runs, events
        // are consumed without moving the cursor.
        scaleGestureDetector.onTouchEvent(event);

        if (lockPenCursor) return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // The cursor does not jump to the finger; these saved positions are the base for
                // relative movement in later moves.
                downEvent.set(event.getX(), event.getY());
                preEvent.set(event.getX(), event.getY());

                // 以下RectSelect用 いじんない
                rectSelectLeftTopActionDownPoint.set(rectSelectLeftTopCellPoint.x, rectSelectLeftTopCellPoint.y);

                cellPointerDownPosition.set(cellPointerPosition.x, cellPointerPosition.y);
                cellPointerPrePosition.set(cellPointerPosition.x, cellPointerPosition.y);
                downCursorPoint.set(cursorPoint.x, cursorPoint.y);
                break;

            case MotionEvent.ACTION_MOVE:

                // A step bigger than a fifth of the grid side since the last accepted sample
                // (192px for viewSize 960) is dropped without updating preEvent, so such jumps
                // never move the cursor.
                if (Math.abs(preEvent.x - event.getX()) > viewSize / 5f ||
                        Math.abs(preEvent.y - event.getY()) > viewSize / 5f) {
                    break;
                }

                cellPointerPrePosition.set(cellPointerPosition.x, cellPointerPosition.y);
                preEvent.set(event.getX(), event.getY());

                // Total finger displacement since ACTION_DOWN, scaled by the cursor speed
                // preference, which is read again on every move.
                float sx = event.getX() - downEvent.x;
                float sy = event.getY() - downEvent.y;
                float setting = NorlaLiaPreferences.caluculateCursorSpeed(NorlaLiaPreferences.getCursorSpeedSettingValue());
                sx *= setting;
                sy *= setting;

                // The cursor is first clamped to the visible area, then the window is panned, and
                // only then is the absolute cell computed from the new offset.
                updateCursorPointWithInRange(downCursorPoint.x + sx, downCursorPoint.y + sy);
                moveToCanvasWithInZoomedRange(sx, sy);
                setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize);

                if (mode == MODE.DOT && drawContinuity) {
                    // Fills every cell between the previous and current pointer cells, so fast
                    // moves leave no gaps. drawline does not add history.
                    drawline(cellPointerPrePosition, cellPointerPosition);
                } else if (mode == MODE.RECT_SELECT && rectSelectMoving) {
                    // Passes whole cells of displacement since touch start; moveRectSelect adds it
                    // to the top-left saved at ACTION_DOWN.
                    moveRectSelect((int) (sx / cellSize), (int) (sy / cellSize));
                }
                break;
        }

        // Every event, including ignored jump steps, repaints the surface.
        draw();
        return true;
    }

    /**
     * Event listener for Canvas
     */

    private void setPointerWithInRange(float x, float y) {
        // Arguments are in visible-cell units from the window's corner. After clamping to
        // 0..pixels-1 the window offset is added to give the absolute cell.
        int cellX = (int) Math.floor(x);
        int cellY = (int) Math.floor(y);
        if (cellX >= pixels) {
            cellX = pixels - 1;
        }
        if (cellY >= pixels) {
            cellY = pixels - 1;
        }
        if (cellX < 0) {
            cellX = 0;
        }
        if (cellY < 0) {
            cellY = 0;
        }
        cellPointerPosition.set(zoomOffsetPosition.x + cellX, zoomOffsetPosition.y + cellY);
    }

    private void updateCursorPointWithInRange(float x, float y) {
        // Keeps the cursor inside the visible grid area in pixels. Example: 24 visible cells at
        // 40px allow 0..959.
        if (x < 0) {
            x = 0;
        } else if (x >= pixelsInZoomedRange * cellSize) {
            x = pixelsInZoomedRange * cellSize - 1;
        }
        if (y < 0) {
            y = 0;
        } else if (y >= pixelsInZoomedRange * cellSize) {
            y = pixelsInZoomedRange * cellSize - 1;
        }
        cursorPoint.set(x, y);
    }

    private void moveToCanvasWithInZoomedRange(float sx, float sy) {
        // At zoom 1 the whole grid is visible, so the window never pans.
        if (currentZoomRate == 1) {
            return;
        }
        int x;
        int y;
        // Target cell: the pointer's start cell plus the drag in cells. When a block is being
        // moved, the leading edge is tracked instead: its right or bottom edge for positive drags
        // and its left or top edge otherwise, so the block's front scrolls into view.
        if (!rectSelectMoving) {
            x = (int) (sx / cellSize) + cellPointerDownPosition.x;
            y = (int) (sy / cellSize) + cellPointerDownPosition.y;
        } else {
            if (sx > 0) {
                x = (int) (sx / cellSize) + rectSelectLeftTopActionDownPoint.x + rectSelectXCellCount - 1;
            } else {
                x = (int) (sx / cellSize) + rectSelectLeftTopActionDownPoint.x;
            }
            if (sy > 0) {
                y = (int) (sy / cellSize) + rectSelectLeftTopActionDownPoint.y + rectSelectYCellCount - 1;
            } else {
                y = (int) (sy / cellSize) + rectSelectLeftTopActionDownPoint.y;
            }
        }

        // Shifts the window as little as needed to show the target. Example: 10 visible cells,
        // offset 5 and target 17 give offset 8, so cells 8..17 show. Targets off the grid pin the
        // window to that edge.
        if (x < 0) {
            zoomOffsetPosition.x = 0;
        } else if (x >= pixels) {
            zoomOffsetPosition.x = pixels - pixelsInZoomedRange;
        } else if (x < zoomOffsetPosition.x) {
            zoomOffsetPosition.x = x;
        } else if (x > zoomOffsetPosition.x + pixelsInZoomedRange - 1) {
            zoomOffsetPosition.x = x - (pixelsInZoomedRange - 1);
        }

        if (y < 0) {
            zoomOffsetPosition.y = 0;
        } else if (y >= pixels) {
            zoomOffsetPosition.y = pixels - pixelsInZoomedRange;
        } else if (y < zoomOffsetPosition.y) {
            zoomOffsetPosition.y = y;
        } else if (y > zoomOffsetPosition.y + pixelsInZoomedRange - 1) {
            zoomOffsetPosition.y = y - (pixelsInZoomedRange - 1);
        }
    }

    private void drawline(Point from, Point to) {

        int x0 = from.x;
        int y0 = from.y;
        // The start cell is painted even when from equals to, so a drag that stays in one cell
        // still marks it.
        colorMap[x0][y0] = currentColor;

        if (from.equals(to)) return;

        int dx = Math.abs(to.x - from.x);
        int dy = Math.abs(to.y - from.y);
        int sx = from.x < to.x ? 1 : -1;
        int sy = from.y < to.y ? 1 : -1;
        // Bresenham error term: each step moves x, y or both by one cell and ends exactly on `to`.
        // Example (0,0) to (3,1): dx 3, dy 1, err 2, visiting (1,0), (2,1), (3,1).
        int err = dx - dy;
        for (; x0 != to.x || y0 != to.y; ) {
            int e2 = err * 2;
            if (e2 > -dy) {
                err -= dy;
                x0 += sx;
            }
            if (e2 < dx) {
                err += dx;
                y0 += sy;
            }
            colorMap[x0][y0] = currentColor;
        }
    }

    public Bitmap getBitmap() {
        // Renders only the background, cells and grid lines, without pointer or cursor, into a
        // view-sized offscreen bitmap under the drawing lock.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        synchronized (surfaceHolder) {
            canvas.drawColor(backgroundColor);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(canvasOffsetPoint.x,
                    canvasOffsetPoint.y,
                    canvasOffsetPoint.x + viewSize,
                    canvasOffsetPoint.y + viewSize,
                    mPaint);
            drawColorMap(canvas, colorMap);
            drawGrid(canvas);
        }
        return bitmap;
    }

    /*
     * Drawing method
     */
    private void draw() {
        // Drawing runs on the calling thread. lockCanvas returns null while no surface exists, and
        // then the frame is skipped.
        if (!doneInitialization) return;
        Canvas canvas = surfaceHolder.lockCanvas(null);
        if (canvas != null) {
            synchronized (surfaceHolder) {
                canvas.drawColor(backgroundColor);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.WHITE);
                canvas.drawRect(canvasOffsetPoint.x,
                        canvasOffsetPoint.y,
                        canvasOffsetPoint.x + viewSize,
                        canvasOffsetPoint.y + viewSize,
                        mPaint);

                switch (mode) {
                    case DOT:
                        drawColorMap(canvas, colorMap);
                        drawGrid(canvas); // キャンバスのグリッド表示/非表示をコントロール
                        // The preview is rebuilt only when cells differ from the last copy or an
                        // update was forced. The copy is refreshed even while continuity
                        // suppresses the preview itself.
                        if (previewForceUpdate || !Utils.compareOfColorMap(colorMap, preColorMap)) { // プレビューを保持し、更新あったときのみonPreviewChangedを描写するようにする
                            preColorMap = Utils.copyOfColorMap(colorMap);
                            if (!drawContinuity) drawPreview();
                        }
                        drawPointer(canvas);
                        drawCursor(canvas);
                        break;
                    case RECT_SELECT:
                        drawColorMap(canvas, colorMap);
                        // Draws the lifted block over the map before grid lines, so the lines stay
                        // visible across it.
                        drawRectSelectColorMap(canvas);
                        drawGrid(canvas);
                        if (previewForceUpdate || !Utils.compareOfColorMap(colorMap, preColorMap)) {
                            preColorMap = Utils.copyOfColorMap(colorMap);
                            if (!drawContinuity) drawPreview();
                        }
                        if (rectSelectMoving) {
                            // Block position inside the visible window. Its size is trimmed at the
                            // right and bottom edges: with 10 visible cells, x 7 and width 5, only
                            // 3 columns are outlined.
                            int x = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x;
                            int y = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y;
                            int xCount = rectSelectXCellCount + x > pixelsInZoomedRange ? pixelsInZoomedRange - x : rectSelectXCellCount;
                            int yCount = rectSelectYCellCount + y > pixelsInZoomedRange ? pixelsInZoomedRange - y : rectSelectYCellCount;
                            drawRectSelect(canvas, x, y, xCount, yCount);
                        } else if (rectSelecting) {
                            drawRectSelecting(canvas, rectSelectStartCellPoint, cellPointerPosition);
                        } else {
                            drawPointer(canvas);
                        }
                        // The cursor is hidden while a block is moved; the block's moving icon
                        // shows where it is.
                        if (!rectSelectMoving) {
                            drawCursor(canvas);
                        }
                        break;
                }
            }
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    // メインキャンバスのwidthやheightを決める
    public void requestResize() {
        final int canvasMarginTopAdjust = getResources().getDimensionPixelSize(R.dimen.canvas_extra_margin_top);
        final int dp32 = getResources().getDimensionPixelSize(R.dimen.canvas_margin);
        int w = canvasWidth - dp32 * 2;
        int h = canvasHeight - dp32 * 2 - canvasMarginTopAdjust;
        // Trims each side down to a multiple of the cell count, so at zoom 1 each cell gets whole
        // pixels. Example: w 1000 with 24 cells becomes 984, giving 41px cells.
        w -= w % pixels;
        h -= h % pixels;
        // 正方形になるように
        int v = Math.min(w, h);
        this.viewSize = v;

        // Uses the visible count, so at zoom above 1 cellSize may be fractional.
        cellSize = (float) viewSize / pixelsInZoomedRange;
        // トップ余白調整
        int x = (canvasWidth - v) / 2;
        // Centres vertically, then moves down by half of the extra top margin.
        int y = (canvasHeight - v + canvasMarginTopAdjust) / 2;
        canvasOffsetPoint.set(x, y);

        draw();
    }

    /**
     * Merges each horizontal run of same-coloured cells into one rectangle. White cells are
     * skipped because the white background rectangle is already drawn under them.
     */
    private void drawColorMap(Canvas c, int[][] cMap) {

        int beforeColor = Color.WHITE;

        mPaint.setStyle(Paint.Style.FILL);

        for (int y = 0; y < pixelsInZoomedRange; y++) {
            int startX = 0;
            for (int x = 0; x < pixelsInZoomedRange; x++) {

                // Example row W R R B: R at x 1 starts a run, B at x 3 flushes R over 1..3, and
                // the row end flushes B over 3..4.
                int nextColor = cMap[zoomOffsetPosition.x + x][zoomOffsetPosition.y + y];

                if (nextColor == Color.WHITE) { // 次のドットが白なのでそれまでのエリアを塗って、スキップ
                    if (beforeColor != Color.WHITE) {
                        mPaint.setColor(beforeColor);
                        c.drawRect(canvasOffsetPoint.x + startX * cellSize,
                                canvasOffsetPoint.y + y * cellSize,
                                canvasOffsetPoint.x + x * cellSize,
                                canvasOffsetPoint.y + (y + 1) * cellSize,
                                mPaint);
                        startX = x;
                    }
                } else if (nextColor != beforeColor) { // 次の色へ
                    if (beforeColor != Color.WHITE) { // まずはまだ書き出してなかったエリアを塗る
                        mPaint.setColor(beforeColor);
                        c.drawRect(canvasOffsetPoint.x + startX * cellSize,
                                canvasOffsetPoint.y + y * cellSize,
                                canvasOffsetPoint.x + x * cellSize,
                                canvasOffsetPoint.y + (y + 1) * cellSize,
                                mPaint);
                    }
                    startX = x;
                }

                // At the row end the pending run is flushed using the cell's right edge, (x + 1) *
                // cellSize.
                if (x == pixelsInZoomedRange - 1 && nextColor != Color.WHITE) {
                    mPaint.setColor(nextColor);
                    c.drawRect(canvasOffsetPoint.x + startX * cellSize,
                            canvasOffsetPoint.y + y * cellSize,
                            canvasOffsetPoint.x + (x + 1) * cellSize,
                            canvasOffsetPoint.y + (y + 1) * cellSize,
                            mPaint);
                }

                // beforeColor carries across rows. startX is reset at each row start, so a run
                // never spans two rows.
                beforeColor = nextColor;
            }
        }
    }

    // ドットの間のグリッドを描写
    private void drawGrid(Canvas c) {
        // mPaint strokes use the Paint default width. The outline below uses its own thicker
        // paint.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.BLACK);

        c.drawRect(canvasOffsetPoint.x,
                canvasOffsetPoint.y,
                canvasOffsetPoint.x + viewSize,
                canvasOffsetPoint.y + viewSize,
                canvasOutlinePaint);

        switch (gridMode) {
            case GRID:
                // Draws one vertical and one horizontal line for each cell boundary, including
                // both outer edges. NONE leaves only the outline.
                for (int i = 0; i <= pixels / currentZoomRate; i++) {
                    c.drawLines(new float[]{
                                    canvasOffsetPoint.x + i * cellSize,
                                    canvasOffsetPoint.y,
                                    canvasOffsetPoint.x + i * cellSize,
                                    canvasOffsetPoint.y + viewSize},
                            mPaint);
                    c.drawLines(new float[]{
                                    canvasOffsetPoint.x,
                                    canvasOffsetPoint.y + i * cellSize,
                                    canvasOffsetPoint.x + viewSize,
                                    canvasOffsetPoint.y + i * cellSize},
                            mPaint);
                }
                break;
            case CENTER_GRID:
                // グリッド中央だけちょっと太字にしてる
                for (int i = 0; i <= pixels / currentZoomRate; i++) {
                    Paint paint = i == (pixels / currentZoomRate) / 2f ? canvasOutlinePaint : mPaint;
                    c.drawLines(new float[]{
                                    canvasOffsetPoint.x + i * cellSize,
                                    canvasOffsetPoint.y,
                                    canvasOffsetPoint.x + i * cellSize,
                                    canvasOffsetPoint.y + viewSize},
                            paint);
                    c.drawLines(new float[]{
                                    canvasOffsetPoint.x,
                                    canvasOffsetPoint.y + i * cellSize,
                                    canvasOffsetPoint.x + viewSize,
                                    canvasOffsetPoint.y + i * cellSize},
                            paint);
                }
                break;
        }
    }

    private void drawPreview() {
        // The thread reads copies, so edits made meanwhile cannot tear the preview.
        final int[][] colorMap = Utils.copyOfColorMap(getColorMap());
        final int pixels = this.pixels;
        final float currentZoomRate = this.currentZoomRate;
        final Point zoomOffsetPosition = new Point(this.zoomOffsetPosition);
        new Thread(() -> {
            // Scale of preview pixels per cell: 24 cells gives 2 and 16 gives 4, doubled when
            // densityDpi (density * 160) is above 480. Grids over 64 cells give 0, which is raised
            // to 1.
            int ps = 64 / pixels;
            if (density * DisplayMetrics.DENSITY_DEFAULT > 480) {
                ps *= 2;
            }
            // 1未満を蹴る
            if (ps == 0) ps = 1;
            // 作成したBitmapをコールバックで渡す
            final Bitmap preview = Utils.pixelDataToBitmap(colorMap, ps);
            final Canvas c = new Canvas(preview);
            // When zoomed, a red box marks the visible window on the preview, scaled by the same
            // factor.
            if (currentZoomRate != 1) {
                float w = pixels / currentZoomRate;
                float h = pixels / currentZoomRate;
                c.drawRect(zoomOffsetPosition.x * ps,
                        zoomOffsetPosition.y * ps,
                        (zoomOffsetPosition.x + w) * ps,
                        (zoomOffsetPosition.y + h) * ps,
                        previewAreaOutlinePaint);
            }

            // The Thread object only serves as a Runnable here: its run() executes on the main
            // handler's looper, so the listener is called there and no extra thread starts.
            mainHandler.post(new Thread() {
                @Override
                public void run() {
                    if (onPreviewListener != null) onPreviewListener.OnPreviewChanged(preview);
                }
            });
        }).start();
    }

    private void drawPointer(Canvas canvas) {
        // Converts the absolute pointer cell into pixels relative to the visible window.
        PointF cellX = new PointF(cellSize * (cellPointerPosition.x - zoomOffsetPosition.x),
                cellSize * (cellPointerPosition.y - zoomOffsetPosition.y));
        canvas.drawRect(new RectF(
                        canvasOffsetPoint.x + cellX.x,
                        canvasOffsetPoint.y + cellX.y,
                        canvasOffsetPoint.x + cellX.x + cellSize,
                        canvasOffsetPoint.y + cellX.y + cellSize),
                cellPointerOutlinePaint);
        // The inner line is inset by its own stroke width, so it sits inside the outer outline.
        canvas.drawRect(new RectF(
                        canvasOffsetPoint.x + cellX.x + (int) cellPointerInnerLinePaint.getStrokeWidth(),
                        canvasOffsetPoint.y + cellX.y + (int) cellPointerInnerLinePaint.getStrokeWidth(),
                        canvasOffsetPoint.x + cellX.x + cellSize - (int) cellPointerInnerLinePaint.getStrokeWidth(),
                        canvasOffsetPoint.y + cellX.y + cellSize - (int) cellPointerInnerLinePaint.getStrokeWidth()),
                cellPointerInnerLinePaint);
    }

    private void drawCursor(Canvas canvas) {
        // The rect cursor has its top-left at the cursor point; the pen layers have their
        // bottom-left there instead.
        float x = canvasOffsetPoint.x + cursorPoint.x;
        if (mode == MODE.RECT_SELECT) {
            float y = canvasOffsetPoint.y + cursorPoint.y;
            canvas.drawBitmap(rectSelectCursorBitmap, x, y, mPaint);
        } else {
            float y = canvasOffsetPoint.y + cursorPoint.y - penCursorBitmap.getHeight();
            // When the current colour is white, the base layer is tinted with a fixed colour;
            // otherwise it is drawn unchanged.
            Bitmap bgMasked = currentColor == Color.WHITE
                    ? maskedBitmap(penCursorBaseBitmap, 0xFFFFEBAC)
                    : penCursorBaseBitmap;
            Bitmap penCursorMasked = maskedBitmap(penCursorBitmap, currentColor);

            // Layers are drawn from back to front: outline, base, then the tip tinted with the
            // current colour.
            canvas.drawBitmap(penCursorOverlayBitmap, x, y, mPaint);
            canvas.drawBitmap(bgMasked, x, y, mPaint);
            canvas.drawBitmap(penCursorMasked, x, y, mPaint);
        }
    }

    /**
     * Builds a fresh bitmap on every call: a solid fill cut to the source's alpha shape, which
     * recolours the source's silhouette.
     */
    private Bitmap maskedBitmap(Bitmap src, int color) {
        Bitmap maskedBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas = new Canvas(maskedBitmap);

        Paint maskedPaint = new Paint();
        maskedPaint.setColor(color);

        maskedCanvas.drawRect(0, 0, src.getWidth(), src.getHeight(), maskedPaint);
        maskedCanvas.drawBitmap(src, 0, 0, penCursorMaskPaint);

        return maskedBitmap;
    }

    /* RectSelect関連  */

    public boolean isRectSelecting() {
        return rectSelecting;
    }

    public boolean isRectMoving() {
        return rectSelectMoving;
    }

    /**
     * Leaving the mode while a block is lifted stamps it down first, so the lifted cells are not
     * lost.
     */
    public void toggleRectMode() {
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

    /**
     * Anchors the selection at the current pointer cell; frames then outline the rectangle from
     * this anchor to the pointer.
     */
    public void rectSelectStart() {
        rectSelecting = true;
        rectSelectStartCellPoint.set(cellPointerPosition.x, cellPointerPosition.y);
    }

    public void rectSelectDoneAndMoveStart() {
        rectSelectMoving = true;
        // Records the map before lifting, so the state before the move stays in history.
        historyStacker.add(colorMap);

        // Takes the smaller x and the smaller y of the two corners. Example: anchor (2,5) and
        // pointer (6,3) give top-left (2,3) and an inclusive block of 5 by 3 cells.
        Point left = rectSelectStartCellPoint.x < cellPointerPosition.x
                ? rectSelectStartCellPoint
                : cellPointerPosition;
        Point top = rectSelectStartCellPoint.y < cellPointerPosition.y
                ? rectSelectStartCellPoint
                : cellPointerPosition;
        rectSelectLeftTopCellPoint.set(left.x, top.y);
        rectSelectMoveStartCellPoint.set(left.x, top.y);

        rectSelectXCellCount = Math.abs(cellPointerPosition.x - rectSelectStartCellPoint.x) + 1;
        rectSelectYCellCount = Math.abs(cellPointerPosition.y - rectSelectStartCellPoint.y) + 1;

        // Copies the block out and whitens its source cells, so the map underneath shows the hole
        // while the block moves.
        rectSelectColorMap = new int[rectSelectXCellCount][rectSelectYCellCount];
        for (int x = 0; x < rectSelectXCellCount; x++) {
            for (int y = 0; y < rectSelectYCellCount; y++) {
                rectSelectColorMap[x][y] = colorMap[rectSelectLeftTopCellPoint.x + x][rectSelectLeftTopCellPoint.y + y];
                colorMap[rectSelectLeftTopCellPoint.x + x][rectSelectLeftTopCellPoint.y + y] = Color.WHITE;
            }
        }

        draw();
    }

    public void rectMoveDone() {
        rectSelecting = false;
        rectSelectMoving = false;

        // Cells that hang off the grid are skipped, so the clipped parts of the block are dropped.
        for (int x = 0; x < rectSelectXCellCount; x++) {
            for (int y = 0; y < rectSelectYCellCount; y++) {
                if (rectSelectLeftTopCellPoint.x + x < 0
                        || rectSelectLeftTopCellPoint.y + y < 0
                        || rectSelectLeftTopCellPoint.x + x >= pixels
                        || rectSelectLeftTopCellPoint.y + y >= pixels) {
                    continue;
                }
                colorMap[rectSelectLeftTopCellPoint.x + x][rectSelectLeftTopCellPoint.y + y] = rectSelectColorMap[x][y];
            }
        }

        // Puts the cursor at the centre of the block's visible part. Example: x 2, width 4 gives
        // (2 - 0.5 + 2) * cellSize, which is cell 3.
        int x = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x;
        int y = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y;
        int xCount = rectSelectXCellCount + x > pixelsInZoomedRange ? pixelsInZoomedRange - x : rectSelectXCellCount;
        int yCount = rectSelectYCellCount + y > pixelsInZoomedRange ? pixelsInZoomedRange - y : rectSelectYCellCount;
        final float cursorX = (x - 0.5f + xCount / 2f) * cellSize;
        final float cursorY = (y - 0.5f + yCount / 2f) * cellSize;
        updateCursorPointWithInRange(cursorX, cursorY);
        setPointerWithInRange(cursorPoint.x / cellSize, cursorPoint.y / cellSize);

        // Steps the history back with undo() and records a new snapshot only when the block's
        // top-left differs from where it was lifted.
        historyStacker.undo();

        if (!rectSelectMoveStartCellPoint.equals(rectSelectLeftTopCellPoint)) {
            historyStacker.add(colorMap);
        }
        draw();
    }

    private void moveRectSelect(int sx, int sy) {

        // Clamps so at least one column and row of the block stays on the grid: x runs from
        // -(count - 1) to pixels - 1. Example: a block 4 wide can reach x -3, leaving its last
        // column on column 0.
        int x = rectSelectLeftTopActionDownPoint.x + sx;
        if (x >= pixels) {
            x = pixels - 1;
        } else if (rectSelectXCellCount + x <= 0) {
            x = -rectSelectXCellCount + 1;
        }

        int y = rectSelectLeftTopActionDownPoint.y + sy;
        if (y >= pixels) {
            y = pixels - 1;
        } else if (rectSelectYCellCount + y <= 0) {
            y = -rectSelectYCellCount + 1;
        }

        // A jump of more than 5 cells in one event is ignored and the block keeps its last
        // position.
        if (Math.abs(x - rectSelectLeftTopCellPoint.x) > 5 || Math.abs(y - rectSelectLeftTopCellPoint.y) > 5) {
            return;
        }

        rectSelectLeftTopCellPoint.x = x;
        rectSelectLeftTopCellPoint.y = y;
    }

    /**
     * Draws every lifted cell, white ones included, so the block's white cells cover what lies
     * under them, just as rectMoveDone will write them.
     */
    private void drawRectSelectColorMap(Canvas c) {
        if (!rectSelectMoving) return;

        mPaint.setStyle(Paint.Style.FILL);

        for (int x = 0; x < rectSelectXCellCount; x++) {
            for (int y = 0; y < rectSelectYCellCount; y++) {
                int color = rectSelectColorMap[x][y];
                mPaint.setColor(color);
                int dx = rectSelectLeftTopCellPoint.x - zoomOffsetPosition.x + x;
                int dy = rectSelectLeftTopCellPoint.y - zoomOffsetPosition.y + y;
                if (dx < 0 || dy < 0 || dx >= pixelsInZoomedRange || dy >= pixelsInZoomedRange) {
                    continue;
                }
                c.drawRect(canvasOffsetPoint.x + dx * cellSize,
                        canvasOffsetPoint.y + dy * cellSize,
                        canvasOffsetPoint.x + (dx + 1) * cellSize,
                        canvasOffsetPoint.y + (dy + 1) * cellSize,
                        mPaint);
            }
        }
    }

    private void drawRectSelecting(Canvas c, Point select, Point cursor) {

        int left, right, top, bottom;
        // Normalizes anchor and pointer into a rectangle with inclusive top-left and exclusive
        // right and bottom, so both corner cells are inside.
        if (cursor.x < select.x) {
            left = cursor.x;
            right = select.x + 1;
        } else {
            left = select.x;
            right = cursor.x + 1;
        }

        if (cursor.y < select.y) {
            top = cursor.y;
            bottom = select.y + 1;
        } else {
            top = select.y;
            bottom = cursor.y + 1;
        }
        drawRectSelect(c, left - zoomOffsetPosition.x, top - zoomOffsetPosition.y, right - left, bottom - top);
    }

    private void drawRectSelect(Canvas c, int x, int y, int xCount, int yCount) {
        // The dash phase follows rectSelectLineOffset modulo 9, so each interval tick shifts the
        // dashes, which makes them march.
        rectSelectLinePaint.setPathEffect(new DashPathEffect(new float[]{Utils.dpToPixels(4), Utils.dpToPixels(4)}, Utils.dpToPixels(rectSelectLineOffset % 9)));

        float canvasLeft = canvasOffsetPoint.x;
        float canvasTop = canvasOffsetPoint.y;
        float canvasRight = canvasOffsetPoint.x + cellSize * pixelsInZoomedRange;
        float canvasBottom = canvasOffsetPoint.y + cellSize * pixelsInZoomedRange;

        float left = canvasOffsetPoint.x + cellSize * x;
        float top = canvasOffsetPoint.y + cellSize * y;
        float right = canvasOffsetPoint.x + cellSize * (x + xCount);
        float bottom = canvasOffsetPoint.y + cellSize * (y + yCount);

        // セレクトエリアの枠線とキャンバス枠をぶつけて枠線位置を決定
        if (left < canvasLeft) left = canvasLeft;
        if (top < canvasTop) top = canvasTop;
        if (right > canvasRight) right = canvasRight;
        if (bottom > canvasBottom) bottom = canvasBottom;

        float lineWidth = Utils.dpToPixels(2);

        c.drawRect(left + lineWidth, top + lineWidth, right - lineWidth, bottom - lineWidth, rectSelectInnerLinePaint);
        c.drawRect(left + lineWidth, top + lineWidth, right - lineWidth, bottom - lineWidth, rectSelectLinePaint);

        float lt_x = canvasOffsetPoint.x + cellSize * x;
        float lt_y = canvasOffsetPoint.y + cellSize * y;
        // Corner handles are drawn only when their corner lies inside the visible area; the moving
        // icon only when it fits completely.
        if (lt_x >= left && lt_y >= top) {
            c.drawBitmap(rectSelectLeftTopBitmap, lt_x, lt_y, mPaint);
        }
        float rb_x = canvasOffsetPoint.x + cellSize * (x + xCount) - rectSelectRightBottomBitmap.getWidth();
        float rb_y = canvasOffsetPoint.y + cellSize * (y + yCount) - rectSelectRightBottomBitmap.getHeight();
        if (rb_x + rectSelectRightBottomBitmap.getWidth() <= right && rb_y + rectSelectRightBottomBitmap.getHeight() <= bottom) {
            c.drawBitmap(rectSelectRightBottomBitmap, rb_x, rb_y, mPaint);
        }
        if (rectSelectMoving) {
            float m_x = canvasOffsetPoint.x + (int) (cellSize * (x + xCount / 2d) - rectSelectMovingBitmap.getWidth() / 2);
            float m_y = canvasOffsetPoint.y + (int) (cellSize * (y + yCount / 2d) - rectSelectMovingBitmap.getHeight() / 2);
            if (m_x >= canvasLeft && m_x + rectSelectMovingBitmap.getWidth() <= canvasRight && m_y >= canvasTop && m_y + rectSelectMovingBitmap.getHeight() <= canvasBottom) {
                c.drawBitmap(rectSelectMovingBitmap, m_x, m_y, mPaint);
            }
        }
    }

    /**
     * Receives a newly built preview bitmap on the main handler's looper each time the preview
     * changes.
     */
    public interface OnPreviewListener {
        void OnPreviewChanged(Bitmap preview);
    }
}
