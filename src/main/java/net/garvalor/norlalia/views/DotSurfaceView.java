/*
 * Renders and edits a square grid of colors, mColorMap indexed [x][y], as a pixel-art canvas on a
 * SurfaceView. A touch drag moves a cursor relative to where the finger went down, like a
 * trackpad. The cursor's cell becomes mPointer, which setColorMapCurrentPosition, fill and
 * continuous line drawing write into. Zoom shows a window of mPixels / mZoomRate cells per side
 * starting at mZoomPoint, and MOVE mode previews a shifted copy that toggleMoveMode commits. Edits
 * snapshot the map into the shared HistoryManager and call draw(), which does nothing until
 * initResources has run; a small preview bitmap is built on a worker thread and handed to
 * OnPreviewListener through the main handler.
 */
package net.garvalor.norlalia.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Stack;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.managers.HistoryManager;
import net.garvalor.norlalia.utils.Utils;

public class DotSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Receives the scaled preview built by drawPreview; the call is posted to the Handler created
     * in init, so it runs on the thread that constructed the view.
     */
    public interface OnPreviewListener {
        void OnPreviewChanged(Bitmap previewBitmap);
    }

    /**
     * DOT edits the cell under the pointer; MOVE draws the picture shifted by mMoveOffsetPoint and
     * reacts only to taps on the four edge arrows.
     */
    public enum MODE {
        DOT,
        MOVE
    }

    /**
     * switchGridMode cycles these in declaration order; CENTER_GRID draws the middle line of each
     * axis with the thick outline paint, NONE draws only the outer frame.
     */
    public enum GRID_MODE {
        GRID,
        CENTER_GRID,
        NONE,
    }

    /**
     * Cells per side until resizeCanvas or loadColorMap changes mPixels.
     */
    public final static int DEFAULT_PIXELS = 24;
    private static final int DEFAULT_DOT_COLOR = 0xFF000000; // 黒色

    private static final int MIN_ZOOM_RATE = 1;
    /**
     * Only the starting cap; resetCanvas and toggleMoveMode recompute mMaxZoomRate from the grid
     * size.
     */
    private static final int DEFAULT_MAX_ZOOM_RATE = 2;

    private SurfaceHolder mSurfaceHolder;
    private OnPreviewListener mOnPreviewListener;
    private Handler mMainHandler;

    private final Paint mOutlinePaint = new Paint();
    private final Paint mPaint = new Paint();
    private final Paint mPreviewPaint = new Paint();
    private final Paint mPointerOuterPaint = new Paint();
    private final Paint mPointerInnerPaint = new Paint();
    /**
     * DST_IN keeps the destination only where the drawn source is opaque, which maskedBitmap uses
     * to cut a flat color to an icon's shape.
     */
    private final Paint mMaskPaint = new Paint();

    /**
     * Set when the zoom changes so draw rebuilds the preview even if no color changed, because the
     * zoom rectangle in the preview has moved.
     */
    private boolean mPreviewForceUpdate;
    private int mZoomRate = MIN_ZOOM_RATE;
    private int mMaxZoomRate = DEFAULT_MAX_ZOOM_RATE;
    /**
     * Top-left cell of the zoomed window in grid coordinates.
     */
    private Point mZoomPoint = new Point();

    /**
     * Shift in cells shown in MOVE mode: positive x moves the picture right, positive y moves it
     * down, each kept within ±(mPixels - 1) by move.
     */
    private Point mMoveOffsetPoint = new Point();
    /**
     * Gap in pixels between the grid edge and the move arrows; move and drawMove both use it, so
     * their positions agree.
     */
    private int mMoveMargin;
    private Bitmap mMoveEdgeTop;
    private Bitmap mMoveEdgeRight;
    private Bitmap mMoveEdgeBottom;
    private Bitmap mMoveEdgeLeft;

    /**
     * Absolute cell coordinates, already including mZoomPoint.
     */
    private final Point mPointer = new Point(); // ポインター
    /**
     * During a drag drawline joins this to mPointer so fast moves leave no gaps.
     */
    private final Point mPrePointer = new Point(); // 直前のポインター（ドラッグ）

    /**
     * Baseline for panning the zoom window and for the no-change test in
     * setColorMapCurrentPosition.
     */
    private final Point mDownPointer = new Point(); // タッチダウン時のポインター
    private final PointF mDownEvent = new PointF(); // タッチダウン時のイベント
    /**
     * Pixels relative to mOffset, kept within the grid by updateCursorPointWithInRange.
     */
    private final PointF mCursorPoint = new PointF(); // カーソル位置
    private final PointF mDownCursorPoint = new PointF(); // タッチダウン時のカーソル位置

    private Bitmap mCursorBitmap;
    private Bitmap mCursorBackgroundBitmap;
    private Bitmap mCursorOutlineBitmap;

    private int mPixels = DEFAULT_PIXELS; // キャンバス縦・横のpixels
    private DotSurfaceView.MODE mMode = DotSurfaceView.MODE.DOT; // 点を打つ？動かす？
    private GRID_MODE mGridMode = GRID_MODE.GRID;
    /**
     * Indexed [x][y], mPixels by mPixels; getColorMap hands out this same array.
     */
    private int[][] mColorMap; // ドットの色データ
    /**
     * The map as it was when draw last built a preview; any difference triggers a new one.
     */
    private int[][] mPreColorMap; // 変更前のドットの色データ
    private int mCurrentColor = DEFAULT_DOT_COLOR; // 描画する色
    private int mBackgroundColor; // 背景色
    private int mCanvasWidth; // サーフェスの横幅
    private int mCanvasHeight; // サーフェスの縦幅
    private int mViewSize = 0; // 描画エリアの1辺の長さ(px)
    /**
     * mViewSize / mPixels * mZoomRate, so zooming enlarges cells instead of the drawing area.
     */
    private int mCellSize = 0; // セルの1辺の長さ(px)
    private float mDensity = 0; // Physical density value. Equal to DisplayMetrics#density.
    private Point mOffset = new Point(); // ドットエリアのオフセット座標
    /**
     * Set only by initResources; until then draw returns without painting.
     */
    private boolean mDoneInitialization;
    /**
     * When true, drags paint a line between successive pointers and draw starts no preview thread.
     */
    private boolean mDrawContinuity; // 連続描画するか
    /**
     * Shared singleton, so constructing or clearing this view resets history for every user of it.
     */
    private HistoryManager mHistoryManager = HistoryManager.getInstance();

    public DotSurfaceView(Context context) {
        super(context);
        init();
    }

    public DotSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full size each MeasureSpec offers regardless of its mode, so the view fills
        // the space it is allowed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 共通初期化
     */
    private void init() {
        // Runs from both constructors; initColorMap calls draw here, which returns at once because
        // initResources has not run yet.
        mBackgroundColor = getResources().getColor(R.color.background);
        // SurfaceHolder初期化
        mSurfaceHolder = getHolder();
        // Gives the surface an alpha channel; each frame still begins with
        // drawColor(mBackgroundColor).
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        mSurfaceHolder.addCallback(this);

        // A Handler made with no Looper binds to the current thread's looper, normally the UI
        // thread for a view.
        mMainHandler = new Handler();

        // Casts the context to Activity, so the view must be created with an Activity context or
        // this throws ClassCastException.
        initDensity();
        // Builds a white map and restarts history from it.
        initColorMap();
        setupPaints();
    }

    /**
     * ペイントをセットアップする
     */
    private void setupPaints() {
        // mOutlinePaint: 枠線
        mOutlinePaint.setStrokeWidth(Utils.dpToPixels(2));
        // mPaint keeps its defaults here; each drawing method sets its style and color before use.
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setColor(0xFF000000);
        // mPaint: ドット
        // mPreviewPaint: プレビュー枠線
        mPreviewPaint.setStrokeWidth(1);
        mPreviewPaint.setStyle(Paint.Style.STROKE);
        mPreviewPaint.setColor(0xFFFF0000);
        // mPointerOuterPaint: ポインター外枠
        mPointerOuterPaint.setStrokeWidth(4);
        mPointerOuterPaint.setStyle(Paint.Style.STROKE);
        mPointerOuterPaint.setColor(getResources().getColor(R.color.primary));
        // mPointerInnerPaint: ポインター内枠
        mPointerInnerPaint.setStrokeWidth(2);
        mPointerInnerPaint.setStyle(Paint.Style.STROKE);
        mPointerInnerPaint.setColor(0xaaFFFFFF);

        // Shared by every maskedBitmap call.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * サーフェス初期化完了時
     */
    public void surfaceCreated(SurfaceHolder holder) {
        // 背景色で初回描画する
        Canvas canvas = mSurfaceHolder.lockCanvas();
        // lockCanvas returns null when the surface cannot be drawn yet, and then this first fill
        // is skipped.
        if (canvas != null) {
            synchronized (mSurfaceHolder) {
                canvas.drawColor(mBackgroundColor);
            }
            mSurfaceHolder.unlockCanvasAndPost(canvas);
        }
        // Paints the grid only if initResources has already run.
        draw();
    }

    /**
     * キャンバスサイズ変更イベントハンドラ
     */
    public void surfaceChanged(SurfaceHolder holder,
                               int format,
                               int width,
                               int height) {
        // Holding the holder's lock keeps draw and getBitmap from running while the sizes change;
        // the size is stored first because requestResize derives mViewSize, mCellSize and mOffset
        // from it.
        synchronized (mSurfaceHolder) {
            // キャンバスの大きさを保存
            mCanvasWidth = width;
            mCanvasHeight = height;
            // キャンバスリサイズ
            requestResize();
        }
    }

    /**
     * サーフェス破棄イベントハンドラ
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void setOnPreviewListener (OnPreviewListener onPreviewListener) {
        mOnPreviewListener = onPreviewListener;
    }

    /**
     * ドット絵の大きさ変更
     *
     * @param pixels 変更後のpixels
     */
    public void resizeCanvas(int pixels) {
        synchronized (mSurfaceHolder) {
            // Only zero is rejected; a negative value fails later when the arrays are allocated.
            if (pixels == 0)
                throw new IllegalArgumentException("pixelsは0以上である必要があります");
            // Order matters: resetCanvas computes the zoom cap from the new size, initColorMap
            // rebuilds the map and history, and requestResize recomputes the cell size.
            mPixels = pixels;
            resetCanvas();
            initColorMap();
            requestResize();
        }
    }

    /**
     * 与えられたカラーマップをロードする
     */
    public void loadColorMap(int[][] colorMap) {
        synchronized (mSurfaceHolder) {
            // The outer length is taken as the size of both axes.
            mPixels = colorMap.length;
            mColorMap = colorMap;
            // A zero-filled copy differs from any map holding a non-zero color, so the next draw
            // rebuilds the preview.
            mPreColorMap = new int[mPixels][mPixels];

            // 履歴もリセット
            mHistoryManager.reset();
            // History restarts with the loaded map as its only entry.
            mHistoryManager.add(colorMap);
            // Zoom returns to 1 before requestResize so the cell size is computed for the whole
            // grid.
            resetCanvas();
            requestResize();
        }
    }

    /**
     * 画像系リソースを読み込む
     */
    public void initResources() {
        // Must be called after construction; draw paints nothing until the flag at the end is set.
        Resources r = getResources();
        mCursorBitmap = BitmapFactory.decodeResource(r, R.drawable.cursor);
        mCursorBackgroundBitmap = BitmapFactory.decodeResource(r, R.drawable.cursor_bg);
        mCursorOutlineBitmap = BitmapFactory.decodeResource(r, R.drawable.cursor_outline);

        mMoveEdgeTop = BitmapFactory.decodeResource(r, R.drawable.move_top);
        mMoveEdgeRight = BitmapFactory.decodeResource(r, R.drawable.move_right);
        mMoveEdgeBottom = BitmapFactory.decodeResource(r, R.drawable.move_bottom);
        mMoveEdgeLeft = BitmapFactory.decodeResource(r, R.drawable.move_left);
        mMoveMargin = r.getDimensionPixelSize(R.dimen.margin_move);
        mDoneInitialization = true;
    }

    /**
     * 画面密度を初期化
     */
    private void initDensity() {
        // Only density is kept; drawPreview uses it to enlarge the preview on dense screens.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDensity = metrics.density;
    }

    /**
     * カラーマップを初期化
     */
    private void initColorMap() {
        mColorMap = new int[mPixels][mPixels];
        mPreColorMap = new int[mPixels][mPixels];

        clearColorMap();
    }

    /**
     * カラーマップをクリア（白で塗りつぶす）
     */
    public void clearColorMap() {
        // History restarts from the cleared map instead of recording the clear as a step.
        mHistoryManager.reset();

        for (int i = 0; i < mPixels; i++) {
            for (int k = 0; k < mPixels; k++) {
                mColorMap[i][k] = Color.WHITE;
            }
        }

        mHistoryManager.add(mColorMap);
        draw();
    }

    /**
     * カラーマップを取得
     */
    public int[][] getColorMap() {
        // The live array, not a copy, so changes through it show on the next draw.
        return mColorMap;
    }

    /**
     * カラーマップをセット
     */
    public void setColorMap(int[][] colorMap) {
        // Like clearColorMap and loadColorMap, an entry is added after the reset.
        mHistoryManager.reset();
        // The array is stored as given and mPixels is left unchanged, so it must match the current
        // size.
        mColorMap = colorMap;
        mHistoryManager.add(mColorMap);
        draw();
    }

    /**
     * 描画する色をセット
     */
    public void setCurrentColor(int color) {
        // Redraws so the cursor shows the new color.
        mCurrentColor = color;
        draw();
    }

    /**
     * 現在ポインターにある点を色に置き換える
     */
    public void setColorMapCurrentPosition(int color) {

        // Returns without a history entry only when the cell already holds the color and both
        // mDownPointer coordinates equal those of mCursorPoint; otherwise a snapshot is added even
        // if the color was already there.
        if (mColorMap[mPointer.x][mPointer.y] == color && mDownPointer.x == mCursorPoint.x && mDownPointer.y == mCursorPoint.y) {
            return; // 変更なし
        }
        mColorMap[mPointer.x][mPointer.y] = color;
        // The written color becomes the drawing color, which tints the cursor and is used by
        // drawline.
        mCurrentColor = color;
        mHistoryManager.add(mColorMap);

        draw();
    }

    /**
     * 同じ色をfloodfill
     */
    public int fill(int fillColor) {

        // Returns how many cells were recolored, 0 when the start cell already has fillColor.
        int recalledDot = 0;
        // Also needed for termination: if fillColor equaled targetColor, painted cells would still
        // match and be pushed again forever.
        if (fillColor == mColorMap[mPointer.x][mPointer.y]) return recalledDot;

        // An explicit stack instead of recursion, so large regions cannot overflow the call stack.
        Stack<Point> points = new Stack<>();
        int targetColor = mColorMap[mPointer.x][mPointer.y];
        points.add(new Point(mPointer));

        mCurrentColor = fillColor;
        // Cells are painted when pushed, not when popped, so none is pushed or counted twice; a
        // 3x3 all-white map filled black from the center returns 9.
        mColorMap[mPointer.x][mPointer.y] = fillColor; // paint
        recalledDot += 1;

        // Spreads only to the four direct neighbours, so regions touching only diagonally stay
        // separate.
        while (!points.empty()) {
            Point point = points.pop();
            // 上
            if (point.y - 1 >= 0) {
                if (targetColor == mColorMap[point.x][point.y - 1]) {
                    mColorMap[point.x][point.y - 1] = fillColor;
                    points.add(new Point(point.x, point.y - 1));
                    recalledDot += 1;
                }
            }
            // 下
            if (point.y + 1 < mPixels) {
                if (targetColor == mColorMap[point.x][point.y + 1]) {
                    mColorMap[point.x][point.y + 1] = fillColor;
                    points.add(new Point(point.x, point.y + 1));
                    recalledDot += 1;
                }
            }
            // 左
            if (point.x - 1 >= 0) {
                if (targetColor == mColorMap[point.x - 1][point.y]) {
                    mColorMap[point.x - 1][point.y] = fillColor;
                    points.add(new Point(point.x - 1, point.y));
                    recalledDot += 1;
                }
            }
            // 右
            if (point.x + 1 < mPixels) {
                if (targetColor == mColorMap[point.x + 1][point.y]) {
                    mColorMap[point.x + 1][point.y] = fillColor;
                    points.add(new Point(point.x + 1, point.y));
                    recalledDot += 1;
                }
            }
        }

        // The whole fill is one history step.
        mHistoryManager.add(mColorMap);
        draw();

        return recalledDot;
    }

    /**
     * キャンバス状態初期化
     */
    private void resetCanvas() {
        mCursorPoint.set(0, 0);
        mPointer.set(0, 0);
        mZoomRate = MIN_ZOOM_RATE;
        mZoomPoint.set(0, 0);
        // Integer division first: 24 cells give 24 / 16 * 2 = 2, 64 give 8, and fewer than 16 give
        // 0, so incrementZoomRate then always falls back to 1.
        mMaxZoomRate = mPixels / 16 * DEFAULT_MAX_ZOOM_RATE;
    }


    /**
     * 拡大率の取得
     */
    public int getZoomRate() {
        return mZoomRate;
    }

    /**
     * 拡大率を2倍にする（最大を超えたら等倍に戻す）
     */
    public void incrementZoomRate() {
        // Zoom goes 1, 2, 4 and so on, and returns to 1 with the window at the origin once the
        // next doubling would pass the cap.
        if (mZoomRate * 2 > mMaxZoomRate) {
            // 等倍に戻す
            mZoomRate = MIN_ZOOM_RATE;
            mZoomPoint.set(0, 0);
        } else {
            mZoomRate = mZoomRate * 2;
            // Half the window width in cells; with 32 cells at zoom 2 the window is 16 wide and
            // center is 8.
            int center = mPixels / mZoomRate / 2;

            // Centers the window on the pointer but keeps it inside the grid: with 32 cells at
            // zoom 2, pointer x 5 gives 0, x 28 (past 31 - 8) gives 32 - 16 = 16, and x 12 gives
            // 4.
            if (mPointer.x < center) {
                mZoomPoint.x = 0;
            } else if (mPointer.x > mPixels - 1 - center) {
                mZoomPoint.x = mPixels - mPixels / mZoomRate;
            } else {
                mZoomPoint.x = mPointer.x - center;
            }

            if (mPointer.y < center) {
                mZoomPoint.y = 0;
            } else if (mPointer.y > mPixels - 1 - center) {
                mZoomPoint.y = mPixels - mPixels / mZoomRate;
            } else {
                mZoomPoint.y = mPointer.y - center;
            }
        }

        // update cellsize
        mCellSize = mViewSize / mPixels * mZoomRate;

        // プレビューを強制更新
        mPreviewForceUpdate = true;

        // The cursor keeps its pixel position while cells change size, so the pointer is
        // recomputed from it against the new window; this divides by mCellSize, which is 0 until
        // requestResize has run on a sized surface.
        setPointerWithInRange((int) mCursorPoint.x / mCellSize, (int) mCursorPoint.y / mCellSize);

        draw();
    }

    /**
     * 移動モード反転
     */
    public void toggleMoveMode() {
        if (mMode == MODE.DOT) {
            // ズームを解除して移動モードに入る
            mZoomRate = MIN_ZOOM_RATE;
            mZoomPoint.set(0, 0);
            mMaxZoomRate = mPixels / 16 * DEFAULT_MAX_ZOOM_RATE;

            mCellSize = mViewSize / mPixels * mZoomRate;
            mPreviewForceUpdate = true;
            setPointerWithInRange((int) mCursorPoint.x / mCellSize, (int) mCursorPoint.y / mCellSize);

            // Each MOVE session starts with no shift.
            mMoveOffsetPoint = new Point();

            mMode = MODE.MOVE;
        } else {
            // Leaving MOVE commits the previewed shift into a new map.
            mMode = MODE.DOT;
            int[][] moveColorMap = new int[mPixels][mPixels];

            // まずは全て白で埋める
            for (int x = 0; x < mPixels; x++) {
                for (int y = 0; y < mPixels; y++) {
                    moveColorMap[x][y] = Color.WHITE;
                }
            }

            // Copies only the overlapping part: with 4 cells and offset x 1, source columns 0 to 2
            // land in 1 to 3, column 0 stays white and old column 3 is dropped; with offset -1,
            // source 1 to 3 land in 0 to 2.
            for (int x = 0; x < mPixels - Math.abs(mMoveOffsetPoint.x); x++) {
                for (int y = 0; y < mPixels - Math.abs(mMoveOffsetPoint.y); y++) {
                    Point colorOffsetPoint = new Point(mMoveOffsetPoint.x < 0 ? -mMoveOffsetPoint.x + x : x, mMoveOffsetPoint.y < 0 ? -mMoveOffsetPoint.y + y : y);
                    Point cellOffsetPoint = new Point(mMoveOffsetPoint.x < 0 ? x : mMoveOffsetPoint.x + x, mMoveOffsetPoint.y < 0 ? y : mMoveOffsetPoint.y + y);
                    moveColorMap[cellOffsetPoint.x][cellOffsetPoint.y] = mColorMap[colorOffsetPoint.x][colorOffsetPoint.y];
                }
            }
            // replace movedpixels to colormap
            mColorMap = moveColorMap;
            // Recorded as one history step even when the offset is zero.
            mHistoryManager.add(mColorMap);
        }

        draw();
    }

    /**
     * 一手戻す
     */
    public void undo() {
        // When there is nothing to step to, neither the map nor the screen changes.
        if (mHistoryManager.hasUndoHistory()) {
            mColorMap = mHistoryManager.undo().pixels.getColorMap();
            draw();
        }
    }

    /**
     * 一手進める
     */
    public void redo() {
        if (mHistoryManager.hasRedoHistory()) {
            mColorMap = mHistoryManager.redo().pixels.getColorMap();
            draw();
        }
    }

    /**
     * グリッド表示方法を取得
     */
    public GRID_MODE getGridMode(){
        return mGridMode;
    }

    /**
     * グリッド表示方法を変更
     */
    public void switchGridMode() {
        // Cycles GRID, CENTER_GRID, NONE, then back to GRID.
        switch (mGridMode) {
            case GRID:
                mGridMode = GRID_MODE.CENTER_GRID;
                break;
            case CENTER_GRID:
                mGridMode = GRID_MODE.NONE;
                break;
            case NONE:
                mGridMode = GRID_MODE.GRID;
                break;
        }
        draw();
    }

    /**
     * 現在のモードを取得
     */
    public MODE getMode() {
        return mMode;
    }

    /**
     * モードをセット（動かすか点打ちか）
     */
    public void setMode(MODE mode) {
        // Unlike toggleMoveMode, this does not reset zoom or the move offset, commits no shift and
        // does not redraw.
        mMode = mode;
    }

    /**
     * 連続で描画するか、しないかをセット
     */
    public void setDrawContinuity(boolean isContinuous) {
        // draw skips previews while continuous drawing is on, so one is built here whenever the
        // setting changes.
        mDrawContinuity = isContinuous;
        drawPreview();
    }

    /**
     * タッチイベントハンドラ
     *
     * @return 今回のイベントをハンドリングした場合true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // In MOVE mode only ACTION_DOWN is handled; returning false for it means the rest of that
        // gesture is not delivered to this view.
        if (mMode == DotSurfaceView.MODE.MOVE) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                move(event);
                return false;
            }
        }

        // The cursor moves from where it was at touch-down by the finger's travel since then, not
        // by per-event deltas.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 押し始めの座標を保存
                mDownEvent.set(event.getX(), event.getY());
                //  押し始めのポインタを保存
                mDownPointer.set(mPointer.x, mPointer.y);
                mPrePointer.set(mPointer.x, mPointer.y);
                //  押し始めのカーソル位置を保存
                mDownCursorPoint.set(mCursorPoint.x, mCursorPoint.y);
                break;
            case MotionEvent.ACTION_MOVE:
                mPrePointer.set(mPointer.x, mPointer.y);

                // カーソル移動量を取得
                float dx = event.getX() - mDownEvent.x;
                float dy = event.getY() - mDownEvent.y;

                float cursorSpeed = NorlaLiaPreferences.caluculateCursorSpeed(NorlaLiaPreferences.getCursorSpeedSettingValue());
                dx *= cursorSpeed;
                dy *= cursorSpeed;
                updateCursorPointWithInRange(mDownCursorPoint.x + dx, mDownCursorPoint.y + dy);
                // The window is panned before the pointer is computed, because
                // setPointerWithInRange adds the updated mZoomPoint.
                moveToCanvasWithInZoomedRange(dx, dy);

                // Cell index within the visible window, since the cursor is measured from the
                // grid's top-left as drawn.
                int pointerX = (int) mCursorPoint.x / mCellSize;
                int pointerY = (int) mCursorPoint.y / mCellSize;
                setPointerWithInRange(pointerX, pointerY);
                // 連続描画（これはDOTモードのみ）
                if (mMode == MODE.DOT && mDrawContinuity) {
                    drawline(mPrePointer, mPointer);
                }
                break;
            default:
                break;
        }
        // Every handled event, including ACTION_UP, redraws the frame.
        draw();
        return true;
    }

    /**
     * Moveモードの移動モードの処理
     */
    private void move(MotionEvent event) {

        float touchX = event.getX();
        float touchY = event.getY();

        // Same positions as drawMove uses, so the hit boxes match the drawn arrows.
        Point topPoint = new Point(mCanvasWidth / 2 - mMoveEdgeTop.getWidth() / 2, mOffset.y + mMoveMargin);
        Point rightPoint = new Point(mCanvasWidth - mOffset.x - mMoveEdgeRight.getWidth() - mMoveMargin, mCanvasHeight / 2 - mMoveEdgeRight.getHeight() / 2);
        Point bottomPoint = new Point(mCanvasWidth / 2 - mMoveEdgeBottom.getWidth() / 2, mCanvasHeight - mOffset.y - mMoveEdgeBottom.getHeight() - mMoveMargin);
        Point leftPoint = new Point(mOffset.x + mMoveMargin, mCanvasHeight / 2 - mMoveEdgeLeft.getHeight() / 2);

        // Only the first arrow containing the touch counts; each tap shifts one cell, stopping at
        // ±(mPixels - 1).
        if (topPoint.x <= touchX && touchX <= topPoint.x + mMoveEdgeTop.getWidth()
                && topPoint.y <= touchY && touchY <= topPoint.y + mMoveEdgeTop.getHeight()) {
            mMoveOffsetPoint.y = mMoveOffsetPoint.y > -(mPixels - 1) ? mMoveOffsetPoint.y - 1 : -(mPixels - 1);
        } else if (rightPoint.x <= touchX && touchX <= rightPoint.x + mMoveEdgeRight.getWidth()
                && rightPoint.y <= touchY && touchY <= rightPoint.y + mMoveEdgeRight.getHeight()) {
            mMoveOffsetPoint.x = mMoveOffsetPoint.x < mPixels - 1 ? mMoveOffsetPoint.x + 1 : mPixels - 1;
        } else if (bottomPoint.x <= touchX && touchX <= bottomPoint.x + mMoveEdgeBottom.getWidth()
                && bottomPoint.y <= touchY && touchY <= bottomPoint.y + mMoveEdgeBottom.getHeight()) {
            mMoveOffsetPoint.y = mMoveOffsetPoint.y < mPixels - 1 ? mMoveOffsetPoint.y + 1 : mPixels - 1;
        } else if (leftPoint.x <= touchX && touchX <= leftPoint.x + mMoveEdgeLeft.getWidth()
                && leftPoint.y <= touchY && touchY <= leftPoint.y + mMoveEdgeLeft.getHeight()) {
            mMoveOffsetPoint.x = mMoveOffsetPoint.x > -(mPixels - 1) ? mMoveOffsetPoint.x - 1 : -(mPixels - 1);
        }

        draw();
    }

    /**
     * mPointerに位置を設定。範囲を越える場合は端に抑える
     */
    private void setPointerWithInRange(int x, int y) {
        // Clamps against the whole grid rather than the window before adding mZoomPoint; with 32
        // cells at zoom 2, window index 15 and mZoomPoint.x 16 give cell 31.
        if (x >= mPixels) x = mPixels - 1;
        if (y >= mPixels) y = mPixels - 1;
        if (x < 0) x = 0;
        if (y < 0) y = 0;
        mPointer.set(mZoomPoint.x + x, mZoomPoint.y + y);
    }

    /**
     * mCursorPointを更新。画面の外に出て行く場合は端に抑える
     */
    private void updateCursorPointWithInRange(float x, float y) {
        // The limit mPixels * mCellSize / mZoomRate is the drawn grid width at any zoom: with 32
        // cells on a 640-pixel view, cells are 20 at zoom 1 and 40 at zoom 2, and both give 640,
        // so the cursor stays within 0 to 639.
        if (x < 0) {
            x = 0;
        } else if (x >= mPixels * mCellSize / mZoomRate) {
            x = mPixels * mCellSize / mZoomRate - 1;
        }

        if (y < 0) {
            y = 0;
        } else if (y >= mPixels * mCellSize / mZoomRate) {
            y = mPixels * mCellSize / mZoomRate - 1;
        }
        mCursorPoint.set(x, y);
    }

    /**
     * canvasを移動する(zooming)
     */
    private void moveToCanvasWithInZoomedRange(float dx, float dy) {

        // At zoom 1 the whole grid is visible, so there is nothing to pan.
        if (mZoomRate == MIN_ZOOM_RATE) return;

        // The cell the drag has reached, counted from the touch-down pointer; with 40-pixel cells
        // a 130-pixel drag is 3 cells.
        int spX = (int) dx / mCellSize + mDownPointer.x;
        int spY = (int) dy / mCellSize + mDownPointer.y;

        // ポインターがズーム範囲外に出たらズーム位置をずらす
        if (spX < mZoomPoint.x) {
            if (spX < 0) {
                mZoomPoint.x = 0;
            } else if (spX < mZoomPoint.x) {
                mZoomPoint.x = spX;
            }
        } else if (spX > mZoomPoint.x + (mPixels / mZoomRate - 1)) {
            if (spX > mPixels - 1) {
                mZoomPoint.x = mPixels - mPixels / mZoomRate;
            } else {
                mZoomPoint.x = spX - (mPixels / mZoomRate - 1);
            }
        }

        if (spY < mZoomPoint.y) {
            if (spY < 0) {
                mZoomPoint.y = 0;
            } else if (spY < mZoomPoint.y) {
                mZoomPoint.y = spY;
            }
        } else if (spY > mZoomPoint.y + (mPixels / mZoomRate - 1)) {
            if (spY > mPixels - 1) {
                mZoomPoint.y = mPixels - mPixels / mZoomRate;
            } else {
                mZoomPoint.y = spY - (mPixels / mZoomRate - 1);
            }
        }
    }

    /**
     * 2点間を線にして塗る
     */
    private void drawline(Point start, Point end) {
        int x1 = start.x;
        int y1 = start.y;
        int x2 = end.x;
        int y2 = end.y;

        // The start cell is painted even when both ends are the same cell.
        mColorMap[x1][y1] = mCurrentColor;
        if (start.equals(end)) return;

        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int sx = (start.x < end.x) ? 1 : -1;
        int sy = (start.y < end.y) ? 1 : -1;
        // Bresenham's line algorithm: err decides whether each step moves x, y or both, and every
        // cell up to and including the end is painted; (0,0) to (3,1) paints (0,0), (1,0), (2,1)
        // and (3,1).
        int err = dx - dy;
        while (true) {
            if (x1 == x2 && y1 == y2) {
                break;
            }

            int e2 = err * 2;
            if (e2 > -dy) {
                err = err - dy;
                x1 = x1 + sx;
            }
            if (e2 < dx) {
                err = err + dx;
                y1 = y1 + sy;
            }
            mColorMap[x1][y1] = mCurrentColor;
        }
    }

    /**
     * ビューの描画内容をビットマップで取得
     */
    public Bitmap getBitmap() {
        // The surface's frames are not in the view's drawing cache, so the picture is drawn anew.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The result has the map and grid only, without pointer, cursor or move arrows.
        synchronized (mSurfaceHolder) {
            canvas.drawColor(mBackgroundColor);
            drawColorMap(canvas, mColorMap);
            drawGrid(canvas);
        }
        return bitmap;
    }

    /**
     * 各種描画
     */
    private void draw() {

        // Every public mutator calls draw, so before initResources they change state without
        // painting.
        if (!mDoneInitialization) return;

        // Null when the surface is not available, and then the frame is skipped.
        Canvas canvas = mSurfaceHolder.lockCanvas(null);
        if (canvas != null) {
            synchronized (mSurfaceHolder) {
                // 背景色で塗りつぶす
                canvas.drawColor(mBackgroundColor);
                switch (mMode) {
                    case DOT:
                        drawColorMap(canvas, mColorMap);
                        drawGrid(canvas);
                        // The copy is taken whenever the map changed or a refresh is forced, but
                        // no preview thread starts while continuous drawing is on.
                        if (mPreviewForceUpdate || !Utils.compareOfColorMap(getColorMap(), mPreColorMap)) {
                            mPreColorMap = Utils.copyOfColorMap(getColorMap());
                            if (!mDrawContinuity) drawPreview();
                        }
                        drawPointer(canvas);
                        drawCursor(canvas);
                        break;
                    case MOVE:
                        // MOVE shows the shifted map and the arrows, with no pointer or cursor.
                        drawColorMapWithOffsetPoint(canvas, mColorMap, mMoveOffsetPoint);
                        drawGrid(canvas);
                        if (mPreviewForceUpdate || !Utils.compareOfColorMap(getColorMap(), mPreColorMap)) {
                            mPreColorMap = Utils.copyOfColorMap(getColorMap());
                            if (!mDrawContinuity) drawPreview();
                        }
                        drawMove(canvas);
                        break;
                }
            }
            mSurfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * キャンバスをリサイズする
     */
    public void requestResize() {
        // A default stroke width of 0 counts as 1 so the last grid line has room.
        int w = Math.round(mPaint.getStrokeWidth());
        if (w == 0) w = 1;

        // Makes each side a multiple of mPixels plus w: a 1080x1500 canvas with 32 cells gives
        // min(1080 - 1079 % 32, 1500 - 1499 % 32) = min(1057, 1473) = 1057, so cells are 33 pixels
        // and the grid is 1056 plus the final line.
        mViewSize = Math.min(mCanvasWidth - (mCanvasWidth - w) % mPixels, mCanvasHeight - (mCanvasHeight - w) % mPixels);
        mCellSize = mViewSize / mPixels * mZoomRate;
        // Centers the square; the max with 0 keeps the offset from going negative.
        int vw = Math.max((mCanvasWidth - mViewSize) / 2, 0);
        int vh = Math.max((mCanvasHeight - mViewSize) / 2, 0);

        // 再計算
        mOffset.set(vw, vh);

        draw();
    }

    /**
     * カラーマップを描画
     * 同じ色が横に続く部分はまとめて1つの矩形で塗る（白は塗らない）
     */
    private void drawColorMap(Canvas canvas, int[][] colorMap) {
        mPaint.setStyle(Paint.Style.FILL);

        // Not reset per row; at a row start it can only cause a zero-width rectangle, because
        // chunkedCount and xCount are both 0.
        int preColor = Color.WHITE;

        for (int yCount = 0; yCount < mPixels / mZoomRate; yCount++) {
            int chunkedCount = 0; // 塗るの始点ｘ
            for (int xCount = 0; xCount < mPixels / mZoomRate; xCount++) {
                // Reads the visible window only, shifted by mZoomPoint.
                int c = colorMap[mZoomPoint.x + xCount][mZoomPoint.y + yCount];
                // skip white point
                if (c == Color.WHITE) {
                    // White cells are never painted, so mBackgroundColor shows through them.
                    if (preColor != Color.WHITE) {
                        // 前の色をつかって塗る
                        mPaint.setColor(preColor);
                        canvas.drawRect(mOffset.x + mCellSize * chunkedCount, mOffset.y + mCellSize * yCount,
                                mOffset.x + mCellSize * xCount, mOffset.y + mCellSize * (yCount + 1), mPaint);
                        chunkedCount = xCount;
                    }
                } else {
                    // A run ends when the color changes: row W R R B W paints red over columns 1
                    // to 3 and blue over 3 to 4.
                    if (c != preColor) {
                        if (preColor == Color.WHITE) {
                            // 白から色がつくところを始点にする
                            chunkedCount = xCount;
                        } else {
                            // 前の色をつかって塗る
                            mPaint.setColor(preColor);
                            canvas.drawRect(mOffset.x + mCellSize * chunkedCount, mOffset.y + mCellSize * yCount,
                                    mOffset.x + mCellSize * xCount, mOffset.y + mCellSize * (yCount + 1), mPaint);
                            chunkedCount = xCount;
                        }
                    }
                    // 行の終端まで来たら今の色で塗る
                    if (xCount == mPixels / mZoomRate - 1) {
                        mPaint.setColor(c);
                        canvas.drawRect(mOffset.x + mCellSize * chunkedCount, mOffset.y + mCellSize * yCount,
                                mOffset.x + mCellSize * (xCount + 1), mOffset.y + mCellSize * (yCount + 1), mPaint);
                    }
                }
                preColor = c;
            }
        }
    }

    /**
     * カラーマップをOffset Pixel通りに描画
     */
    private void drawColorMapWithOffsetPoint(Canvas canvas, int[][] colorMap, Point offsetPoint) {
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setColor(Color.WHITE);
        // Uses the full grid width, which matches the drawn grid because toggleMoveMode forces
        // zoom 1.
        canvas.drawRect(mOffset.x, mOffset.y, mOffset.x + mCellSize * mPixels, mOffset.y + mCellSize * mPixels, mPaint);

        // Same index mapping as toggleMoveMode, so what is shown here is what the commit produces.
        for (int x = 0; x < mPixels - Math.abs(offsetPoint.x); x++) {
            for (int y = 0; y < mPixels - Math.abs(offsetPoint.y); y++) {
                Point colorOffsetPoint = new Point(offsetPoint.x < 0 ? -offsetPoint.x + x : x, offsetPoint.y < 0 ? -offsetPoint.y + y : y);
                mPaint.setColor(colorMap[colorOffsetPoint.x][colorOffsetPoint.y]);
                Point cellOffsetPoint = new Point(offsetPoint.x < 0 ? x : offsetPoint.x + x, offsetPoint.y < 0 ? y : offsetPoint.y + y);
                canvas.drawRect(mOffset.x + mCellSize * cellOffsetPoint.x, mOffset.y + mCellSize * cellOffsetPoint.y,
                        mOffset.x + mCellSize * (cellOffsetPoint.x + 1), mOffset.y + mCellSize * (cellOffsetPoint.y + 1), mPaint);
            }
        }
    }

    /**
     * グリッド線を描画
     */
    private void drawGrid(Canvas canvas) {
        // mPaint keeps its default stroke width, so inner lines are hairlines while the frame uses
        // the thicker mOutlinePaint.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF000000);
        canvas.drawRect(mOffset.x, mOffset.y, mOffset.x + mViewSize, mOffset.y + mViewSize, mOutlinePaint);
        switch (mGridMode) {
            case GRID:
                // mPixels / mZoomRate + 1 lines per axis; one index serves both axes because the
                // grid is square.
                for (int xi = 0; xi <= mPixels / mZoomRate; xi++) {
                    canvas.drawLines(new float[]{mOffset.x + mCellSize * xi, mOffset.y, mOffset.x + mCellSize * xi, mOffset.y + mViewSize}, mPaint);
                    canvas.drawLines(new float[]{mOffset.x, mOffset.y + mCellSize * xi, mOffset.x + mViewSize, mOffset.y + mCellSize * xi}, mPaint);
                }
                break;
            case CENTER_GRID:
                for (int xi = 0; xi <= mPixels / mZoomRate; xi++) {
                    Paint outlinePaint = xi == (mPixels / mZoomRate) / 2 ? mOutlinePaint : mPaint;
                    canvas.drawLines(new float[]{mOffset.x + mCellSize * xi, mOffset.y, mOffset.x + mCellSize * xi, mOffset.y + mViewSize}, outlinePaint);
                    canvas.drawLines(new float[]{mOffset.x, mOffset.y + mCellSize * xi, mOffset.x + mViewSize, mOffset.y + mCellSize * xi}, outlinePaint);
                }
                break;
            case NONE:
                break;
        }
    }

    /**
     * プレビューを再描画
     */
    private void drawPreview() {
        // Without a listener no copy or thread is made.
        if (mOnPreviewListener == null) {
            return;
        }
        // Values are captured now so the worker thread does not read fields the UI thread keeps
        // changing.
        final int[][] colorMap = Utils.copyOfColorMap(getColorMap());
        final int pixels = mPixels;
        final int zoomRate = mZoomRate;
        final Point zoomPoint = new Point(mZoomPoint);
        new Thread(new Runnable() {
            public void run() {
                // マップ画像を縮小したものを取得
                // dpiで調節
                int bmpSize = 64 / pixels;
                if (mDensity * DisplayMetrics.DENSITY_DEFAULT > 480) {
                    bmpSize *= 2;
                }

                if (bmpSize == 0) bmpSize = 1;

                final Bitmap bitmap = Utils.pixelDataToBitmap(colorMap, bmpSize);
                Canvas c = new Canvas(bitmap);

                // ズーム時はズームエリアを描画
                if (zoomRate != MIN_ZOOM_RATE) {
                    // Outlines the zoomed window in the preview's scale.
                    c.drawRect(zoomPoint.x * bmpSize, zoomPoint.y * bmpSize, (zoomPoint.x + pixels / zoomRate) * bmpSize, (zoomPoint.y + pixels / zoomRate) * bmpSize, mPreviewPaint);
                }

                // Only the Runnable's run method is used; the Thread object is never started, so
                // the callback runs on the handler's thread.
                mMainHandler.post(new Thread() {
                    @Override
                    public void run() {
                        mOnPreviewListener.OnPreviewChanged(bitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * ポインターを表示
     */
    private void drawPointer(Canvas canvas) {

        // Pointer position relative to the visible window, converted to pixels.
        Point p = new Point(mCellSize * (mPointer.x - mZoomPoint.x), mCellSize * (mPointer.y - mZoomPoint.y));

        Rect rectOuter = new Rect(mOffset.x + p.x, mOffset.y + p.y, mOffset.x + p.x + mCellSize, mOffset.y + p.y + mCellSize);
        // The inner frame is inset by its own stroke width so both frames stay visible.
        Rect rectInner = new Rect(mOffset.x + p.x + (int) mPointerInnerPaint.getStrokeWidth(), mOffset.y + p.y + (int) mPointerInnerPaint.getStrokeWidth(), mOffset.x + p.x + mCellSize - (int) mPointerInnerPaint.getStrokeWidth(), mOffset.y + p.y + mCellSize - (int) mPointerInnerPaint.getStrokeWidth());

        canvas.drawRect(rectOuter, mPointerOuterPaint);
        canvas.drawRect(rectInner, mPointerInnerPaint);
    }

    /**
     * カーソルを描画
     */
    private void drawCursor(Canvas canvas) {

        // 現在色を描画
        float baseX = mOffset.x + mCursorPoint.x;
        // The cursor image sits above the cursor point, with its bottom-left corner there.
        float baseY = mOffset.y + mCursorPoint.y - mCursorBitmap.getHeight();

        Bitmap cursorBackgroundBitmap;
        // A white drawing color gets a tinted background in place of the plain one.
        if (mCurrentColor == Color.WHITE) {
            cursorBackgroundBitmap = maskedBitmap(mCursorBackgroundBitmap, 0xffffebac);
        } else {
            cursorBackgroundBitmap = mCursorBackgroundBitmap;
        }

        // New tinted bitmaps are made on every frame.
        Bitmap cursorBitmap = maskedBitmap(mCursorBitmap, mCurrentColor);

        canvas.drawBitmap(mCursorOutlineBitmap, baseX, baseY, mPaint);
        canvas.drawBitmap(cursorBackgroundBitmap, baseX, baseY, mPaint);
        canvas.drawBitmap(cursorBitmap, baseX, baseY, mPaint);
    }

    /**
     * 透過pngをマスクにして、指定した色で塗った画像を作成する
     *
     * @param bitmap マスク画像
     */
    private Bitmap maskedBitmap(Bitmap bitmap, int color) {
        // Fills the whole size with the color, then DST_IN keeps it only where the mask is opaque,
        // scaled by the mask's alpha.
        Bitmap dest = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(dest);

        Paint p = new Paint();
        p.setColor(color);

        c.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), p);

        c.drawBitmap(bitmap, 0, 0, mMaskPaint);

        return dest;
    }

    /**
     * 移動モードの矢印を描画
     */
    private void drawMove(Canvas canvas) {

        // Semi-transparent black arrows at the positions move tests for taps.
        int maskColor = 0xaa000000;
        canvas.drawBitmap(maskedBitmap(mMoveEdgeTop, maskColor), mCanvasWidth / 2 - mMoveEdgeTop.getWidth() / 2,
                mOffset.y + mMoveMargin, mPaint);
        canvas.drawBitmap(maskedBitmap(mMoveEdgeRight, maskColor), mCanvasWidth - mOffset.x - mMoveEdgeRight.getWidth() - mMoveMargin,
                mCanvasHeight / 2 - mMoveEdgeRight.getHeight() / 2, mPaint);
        canvas.drawBitmap(maskedBitmap(mMoveEdgeBottom, maskColor), mCanvasWidth / 2 - mMoveEdgeBottom.getWidth() / 2,
                mCanvasHeight - mOffset.y - mMoveEdgeBottom.getHeight() - mMoveMargin, mPaint);
        canvas.drawBitmap(maskedBitmap(mMoveEdgeLeft, maskColor), mOffset.x + mMoveMargin,
                mCanvasHeight / 2 - mMoveEdgeLeft.getHeight() / 2, mPaint);
    }
}
