/*
 * Horizontal strip of colour swatches, one equal-width column per palette slot, that reports which
 * swatch was touched. The palette is a list that starts with sixteen defaults and can be replaced
 * by setColors; onMeasure derives the swatch size, onDraw paints the swatches, and onTouchEvent
 * maps the touch x position back to a slot index and colour for the listener. The column count
 * stays at the default palette's length, so drawing and touch handling expect the palette to hold
 * at least that many entries.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SampleColorPalletView extends View {
    private static final int[] DEFAULT_COLOR_PALETTE = {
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
        Color.parseColor("#ffe8d8")
    };
    private static final int COLUMNS = DEFAULT_COLOR_PALETTE.length;

    private Paint mPaint = new Paint();
    private List<Integer> mColorPalette;
    /**
     * Width of one swatch; the height below is the full measured height.
     */
    private int mOnePaletteSizeX;
    private int mOnePaletteSizeY;
    private OnColorTappedListener mColorTappedListener;

    public interface OnColorTappedListener {
        public void onColorTapped(int index, int color);
    }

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

    public void setColors(int[] colorPallet) {
        // The ints are copied into a new list, so later changes to the caller's array do not alter
        // the palette.
        mColorPalette = new ArrayList<>();
        for (int i = 0; i < colorPallet.length; i++) {
            mColorPalette.add(colorPallet[i]);
        }
        invalidate();
    }

    /**
     * Returns a new array on each call.
     */
    public int[] getColors() {
        int[] colors = new int[mColorPalette.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = mColorPalette.get(i);
        }
        return colors;
    }

    @Override
    protected void onMeasure(int measuredWidth, int measuredHeight) {
        super.onMeasure(measuredWidth, measuredHeight);

        int measuredWidthSize = MeasureSpec.getSize(measuredWidth);
        // Example: an available width of 1000 gives swatches of 62 px, and the view measures
        // itself 992 px wide so the columns fill it exactly.
        mOnePaletteSizeX = measuredWidthSize / COLUMNS;
        mOnePaletteSizeY = MeasureSpec.getSize(measuredHeight);

        setMeasuredDimension(mOnePaletteSizeX * COLUMNS, mOnePaletteSizeY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        setBackgroundColor(Color.TRANSPARENT);

        for (int i = 0; i < COLUMNS; i++ ) {
            mPaint.setStrokeWidth(0);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorPalette.get(i));
            int fromX = i * mOnePaletteSizeX;
            int toX = fromX + mOnePaletteSizeX;
            canvas.drawRect(fromX, 0, toX, mOnePaletteSizeY, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs for every touch event passed in, including moves, so the listener can fire
        // several times per gesture.
        if (mColorTappedListener != null) {
            // Integer division picks the column; with 62 px swatches, x = 130 gives index 2.
            int paletteTappedIndex = (int)event.getX() / mOnePaletteSizeX;
            mColorTappedListener.onColorTapped(paletteTappedIndex, mColorPalette.get(paletteTappedIndex));
        }
        return super.onTouchEvent(event);
    }
}
