/*
 * Draws a horizontal row of pencil images, one per palette color, and lets the user pick one by
 * touching or dragging across the row. onMeasure fixes the width of one column. initPencils then
 * loads three mask images once and builds one colored pencil bitmap per column. onDraw paints
 * these with the selected pencil raised to the top edge. Touches map the x position to a column
 * index, and a press or move applies that column's color through setColor, which tells the
 * listener the old and new colors. Until initPencils succeeds after measuring, onDraw draws
 * nothing.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.Utils;

public class ColorPaletteView extends View {
    /**
     * Sixteen opaque colors. Their count sets COLUMNS, and getDefaultColorPalette hands out a copy
     * of this array.
     */
    private static final int[] DEFAULT_COLOR_PALETTE = {
            Color.parseColor("#000000"),
            Color.parseColor("#7e7e7e"),
            Color.parseColor("#c0c0c0"),
            Color.parseColor("#692f36"),
            Color.parseColor("#ff2e35"),
            Color.parseColor("#ff931f"),
            Color.parseColor("#1bb749"),
            Color.parseColor("#c6e61f"),
            Color.parseColor("#fff200"),
            Color.parseColor("#494fa8"),
            Color.parseColor("#01a8ff"),
            Color.parseColor("#5be1ff"),
            Color.parseColor("#b06890"),
            Color.parseColor("#ffa0a8"),
            Color.parseColor("#ffe8d8"),
            Color.parseColor("#ffffff")
    };

    public static int[] getDefaultColorPalette() {
        return DEFAULT_COLOR_PALETTE.clone();
    }

    /**
     * Number of columns and pencils. The view is always split into this many equal slots, whatever
     * palette is set.
     */
    private static final int COLUMNS = DEFAULT_COLOR_PALETTE.length;

    /**
     * Vertical offset, 8dp by default, by which each pencil except the selected one is pushed
     * down. setPopupHeight changes it.
     */
    private float mPopupHeight = Utils.dpToPixels(8);

    private Bitmap mBasePencil, mOverPencil, mOutlinePencil;

    /**
     * Width of one column in pixels, set by onMeasure. It stays zero until the view is measured,
     * which initPencils checks before building pencils.
     */
    private int mOnePaletteSizeX;
    private int mOnePaletteSizeY;
    private Paint mPaint = new Paint();
    private Paint mPencilPaint = new Paint();
    private Paint mMaskPaint = new Paint();

    /**
     * One composed pencil bitmap per column, rebuilt on every successful initPencils call.
     */
    private Bitmap[] mPencils;
    private int mColor = Color.BLACK;
    /**
     * Starts as the default array itself. setPallet stores the caller's array without copying, and
     * getPallet returns whatever is held.
     */
    private int[] mColorPalette = DEFAULT_COLOR_PALETTE;

    private OnColorChangedListener mColorChangedListener;

    /**
     * Set once initPencils has built the pencils. onDraw draws nothing while it is false.
     */
    private boolean mDoneInitialization = false;

    /**
     * Keeps the three mask bitmaps from being decoded again on later initPencils calls.
     */
    private boolean mDoneInitializationResources = false;

    /**
     * Selected column, kept between 0 and COLUMNS - 1 by updateIndex.
     */
    private int mIndex;

    public interface OnColorChangedListener {
        void onColorChanged(int prevColor, int newColor);
    }

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // DST_IN keeps the destination only where the drawn mask is opaque. drawColorWithMask
        // relies on this to cut a solid fill to the pencil shape.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Integer division drops the remainder, so the measured width is rounded down to a
        // multiple of COLUMNS. For example, a 500px spec gives 31px columns and a measured width
        // of 496px. Each column gets the full height.
        mOnePaletteSizeX = MeasureSpec.getSize(widthMeasureSpec) / COLUMNS;
        mOnePaletteSizeY = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(mOnePaletteSizeX * COLUMNS, mOnePaletteSizeY);
    }

    /**
     * Resets the selection to the first column and takes its color without calling setColor, so
     * the listener is not told. The array needs at least COLUMNS entries because initPencils reads
     * one per column. Pencils are rebuilt only if the view is already measured.
     */
    public void setPallet(int[] inColorPalette) {
        mIndex = 0;
        mColorPalette = inColorPalette;
        mColor = mColorPalette[mIndex];
        initPencils();
        invalidate();
    }

    public int[] getPallet() {
        return mColorPalette;
    }

    public void initPencils() {
        // Pencils can only be built once the view has been measured
        if (mOnePaletteSizeX == 0 || mOnePaletteSizeY == 0) {
            AnalyticsUtils.logError("Init pencils error. sizeX = " + mOnePaletteSizeX + " sizeY = " + mOnePaletteSizeY);
            return;
        }

        if (!mDoneInitializationResources) {
            initPencilResources();
        }

        mPencils = new Bitmap[DEFAULT_COLOR_PALETTE.length];

        for (int i = 0; i < COLUMNS; i++) {
            mPencils[i] = createColorPencil(mColorPalette[i], mOnePaletteSizeX, mOnePaletteSizeY);
        }
        mDoneInitialization = true;
    }

    public void initPencilResources() {
        mBasePencil = BitmapFactory.decodeResource(getResources(), R.drawable.pencil);
        mOverPencil = BitmapFactory.decodeResource(getResources(), R.drawable.pencil_over);
        mOutlinePencil = BitmapFactory.decodeResource(getResources(), R.drawable.pencil_out);

        mDoneInitializationResources = true;
    }

    /**
     * Stacks three masked layers on one bitmap: the pencil body in the palette color, then the
     * highlight, then a black outline. Each later layer paints over the earlier ones, so the order
     * matters.
     */
    private Bitmap createColorPencil(int baseColor, int width, int height) {

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBitmap);

        final float left = 0, top = 0;

        drawColorWithMask(canvas, mBasePencil, baseColor, left, top, width, height);

        // When the base is exactly opaque white, the highlight uses this fixed color. Every other
        // base gets a white highlight.
        int overColor = (baseColor == Color.WHITE) ? 0xffffebac : Color.WHITE;

        drawColorWithMask(canvas, mOverPencil, overColor, left, top, width, height);
        drawColorWithMask(canvas, mOutlinePencil, Color.BLACK, left, top, width, height);

        return resultBitmap;
    }

    /**
     * Fills a new scratch bitmap with the color and draws the mask over it with DST_IN, so only
     * the mask's opaque pixels keep the color. The result is then copied onto the target canvas at
     * the given offset.
     */
    private void drawColorWithMask(Canvas canvas, Bitmap maskBitmap, int baseColor,
                                   float left, float top, int width, int height) {

        Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);

        mPencilPaint.setColor(baseColor);
        tempCanvas.drawRect(0, 0, width, height, mPencilPaint);

        // The mask is stretched to the full column width, and its height follows the mask's aspect
        // ratio rather than the view height. For example, a 40x120 mask in a 30px column is drawn
        // 30x90.
        Rect dstBitmapRect = new Rect(0, 0, width, (int) (width * ((float) maskBitmap.getHeight() / maskBitmap.getWidth())));

        tempCanvas.drawBitmap(maskBitmap, null, dstBitmapRect, mMaskPaint);
        canvas.drawBitmap(tempBitmap, left, top, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);

        if (mDoneInitialization) {
            for (int i = 0; i < COLUMNS; i++) {
                mPaint.setStrokeWidth(0.f);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorPalette[i]);

                int x = i * mOnePaletteSizeX;
                // The selected pencil sits at the top edge, and the others are drawn mPopupHeight
                // lower, so the chosen one appears raised.
                int y = (i == mIndex) ? 0 : (int) mPopupHeight;
                canvas.drawBitmap(mPencils[i], x, y, mPaint);
            }
        }
    }

    private Bitmap scaleWidth(Bitmap src, int viewWidth) {
        final float resizeScale = (float) viewWidth / src.getWidth();
        final int fullViewWidth = (int) (src.getWidth() * resizeScale);
        final int fullViewHeight = (int) (src.getHeight() * resizeScale);
        return Bitmap.createScaledBitmap(src, fullViewWidth, fullViewHeight, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // There is no break here. A press falls through to the move case, so it selects and
            // applies the color at once.
            case MotionEvent.ACTION_DOWN:
                updateIndex(event);
            case MotionEvent.ACTION_MOVE:
                updateIndex(event);
                if (0 <= mIndex && mIndex < DEFAULT_COLOR_PALETTE.length) {
                    setColor(mColorPalette[mIndex]);
                }
                break;
            // Lifting the finger only updates the index and redraws. The color was already applied
            // by the last press or move.
            case MotionEvent.ACTION_UP:
                updateIndex(event);
                invalidate();
                break;
            default:
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    private void updateIndex(MotionEvent event) {
        // Finds the column under the finger by integer division. For example, x = 100 with 31px
        // columns gives column 3.
        mIndex = (int) event.getX() / mOnePaletteSizeX;

        // A drag past either end would give an out-of-range column, so the index is clamped to the
        // first or last one.
        if (mIndex >= DEFAULT_COLOR_PALETTE.length) {
            mIndex = DEFAULT_COLOR_PALETTE.length - 1;
        } else if (mIndex < 0) {
            mIndex = 0;
        }
    }

    /**
     * 選択中の色の位置を取得する
     */
    public int getIndex() {
        return mIndex;
    }

    /**
     * 現在の色を取得する
     */
    public int getColor() {
        return mColor;
    }

    /**
     * 現在の色を設定する
     */
    public void setColor(int newColor) {
        // listenerがsetされていたら色が変わるときにコールバック
        if (mColorChangedListener != null) {
            // The listener runs before mColor changes, so it receives the old and new colors. It
            // is called even when both are equal.
            mColorChangedListener.onColorChanged(mColor, newColor);
        }
        mColor = newColor;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener colorChangedListener) {
        mColorChangedListener = colorChangedListener;
    }

    public void setPopupHeight(float popupHeight) {
        mPopupHeight = popupHeight;
        invalidate();
    }
}
