/*
 * Draws a row of equal-width color swatches and reports taps on them to an optional listener. The
 * palette is held as a list of color ints, filled from DEFAULT_COLOR_PALETTE at construction and
 * replaced by setColors, which also schedules a redraw. onMeasure divides the offered width into
 * COLUMNS swatch widths, and onDraw and onTouchEvent both rely on those sizes, so they give
 * meaningful results only after a measure pass.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 見本用のカラーパレット。setColors()で編集可能。DEFAULT_COLOR_PALETTE。
 * NOTE:マックスは横16色。
 */
public class SampleColorPalletView extends View {

    public static final int[] DEFAULT_COLOR_PALETTE = {
            Color.parseColor("#000000"),
            Color.parseColor("#7e7e7e"),
            Color.parseColor("#c0c0c0"),
            Color.parseColor("#ffffff"),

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
    };
    /**
     * Fixed at 16, the default palette's length; drawing loops over this count rather than the
     * current list size, so only the first 16 colors set are shown.
     */
    private static final int COLUMNS = DEFAULT_COLOR_PALETTE.length;

    private Paint mPaint = new Paint();
    private List<Integer> mColorPalette;

    private int mOnePaletteSizeX;
    private int mOnePaletteSizeY;

    private OnColorTappedListener mColorTappedListener;

    public SampleColorPalletView(Context context) {
        this(context, null);
    }

    public SampleColorPalletView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SampleColorPalletView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setColors(DEFAULT_COLOR_PALETTE);
    }

    public void setOnColorTappedListener(OnColorTappedListener listener) {
        mColorTappedListener = listener;
    }

    public void setColors(int[] colors) {
        // Copies into a new list, so later changes to the caller's array do not reach the palette.
        mColorPalette = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            mColorPalette.add(colors[i]);
        }
        invalidate();
    }

    public int[] getColors() {
        int[] result = new int[mColorPalette.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = mColorPalette.get(i);
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division drops the remainder: a 1000 px width gives 62 px swatches and a
        // measured width of 992.
        mOnePaletteSizeX = MeasureSpec.getSize(widthMeasureSpec) / COLUMNS;
        mOnePaletteSizeY = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(mOnePaletteSizeX * COLUMNS, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);

        for (int i = 0; i < COLUMNS; i++) {
            mPaint.setStrokeWidth(0);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorPalette.get(i));

            int left = mOnePaletteSizeX * i;
            canvas.drawRect(left, 0, left + mOnePaletteSizeX, mOnePaletteSizeY, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mColorTappedListener != null) {
            // Maps the x position to a swatch by dividing by the swatch width, e.g. x = 130 with
            // 62 px swatches selects index 2; this runs for every touch event type, not only the
            // initial press.
            int selectedColorIndex = (int) event.getX() / mOnePaletteSizeX;

            mColorTappedListener.onColorTapped(selectedColorIndex, mColorPalette.get(selectedColorIndex));
        }

        return super.onTouchEvent(event);
    }


    public interface OnColorTappedListener {
        void onColorTapped(int index, int colorCode);
    }

}
