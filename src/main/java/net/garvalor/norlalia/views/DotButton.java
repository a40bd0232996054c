/*
 * Draws a pixel-art button whose block size comes from its height: an edge-colored backing, an
 * inset face that leaves a thicker strip on one side, a centered label grid of colored cells, and
 * a translucent overlay while pressed. onTouchEvent forwards each event to the stored listener,
 * sets pushed on down and clears it on up or cancel, then invalidates, so draw chooses between the
 * raised and sunken layouts.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DotButton extends View {

    /**
     * Height is split into 50 blocks. Example: height 100 gives a block of 2 px, label cells of 6
     * px and a 10 px shadow strip.
     */
    private static final int PIXEL_BLOCKS = 50;
    private static final int SHADOW_BLOCK_SIZE = 5;
    private static final int TEXT_BLOCK_SIZE = 3;

    @ColorInt
    private static final int M = 0xFF52465A;
    @ColorInt
    private static final int P = 0xFFF06292;
    /**
     * Label grid of 6 rows by 13 columns; cells equal to 0 are skipped when drawing.
     */
    @ColorInt
    private static final int[][] DOTS = new int[][]{
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, P, 0, 0, 0, 0, 0, 0, P, 0, 0, M},
            {M, M, M, 0, M, M, M, 0, M, M, M, 0, M},
            {M, 0, M, 0, M, 0, M, 0, 0, M, 0, 0, 0},
            {M, M, M, 0, M, M, M, 0, 0, M, 0, 0, P},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
    };

    /**
     * Same label moved down one row, so it sinks along with the face when pressed.
     */
    @ColorInt
    private static final int[][] PUSHED_DOTS = new int[][]{
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, P, 0, 0, 0, 0, 0, 0, P, 0, 0, M},
            {M, M, M, 0, M, M, M, 0, M, M, M, 0, M},
            {M, 0, M, 0, M, 0, M, 0, 0, M, 0, 0, 0},
            {M, M, M, 0, M, M, M, 0, 0, M, 0, 0, P},
    };

    private Paint textPaint = new Paint(), basePaint = new Paint(), edgePaint = new Paint(), pushedOverlayPaint = new Paint();
    /**
     * Placeholder so onTouchEvent never needs a null check; its return value is ignored.
     */
    private OnTouchListener onTouchListener = (view, motionEvent) -> false;
    private boolean pushed;

    public DotButton(Context context) {
        this(context, null);
    }

    public DotButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Does not call super, so View's own dispatch never sees this listener; it runs only from
     * onTouchEvent.
     */
    public void setOnTouchListener(@NonNull OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    private void initPaints() {
        textPaint.setStyle(Paint.Style.FILL);

        basePaint.setColor(0xFFFFFFFF);
        basePaint.setStyle(Paint.Style.FILL);

        edgePaint.setColor(M);
        edgePaint.setStyle(Paint.Style.FILL);

        pushedOverlayPaint.setStyle(Paint.Style.FILL);
        pushedOverlayPaint.setColor(0x1A000000);

    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener sees every event first. Always returning true keeps the gesture here, so UP
        // or CANCEL arrives and clears pushed; MOVE leaves it unchanged.
        onTouchListener.onTouch(this, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pushed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pushed = false;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Skips drawing before layout, when the size is still zero.
        if (width == 0 || height == 0) return;

        float blockSize = ((float) height) * 1 / PIXEL_BLOCKS;
        float textSize = blockSize * TEXT_BLOCK_SIZE;

        // The edge layer covers the whole view; the face drawn over it is inset one block, leaving
        // a five-block strip at the bottom when raised and at the top when pushed. With height 100
        // the raised face spans y 2 to 90 and the pushed face spans 10 to 98.
        drawDotRect(canvas, new RectF(0, 0, width, height), blockSize, edgePaint);

        if (pushed) {
            drawDotRect(canvas, new RectF(blockSize, blockSize * SHADOW_BLOCK_SIZE, width - blockSize, height - blockSize), blockSize, basePaint);
        } else {
            drawDotRect(canvas, new RectF(blockSize, blockSize, width - blockSize, height - blockSize * SHADOW_BLOCK_SIZE), blockSize, basePaint);
        }

        int[][] dots;
        if (pushed) {
            dots = PUSHED_DOTS;
        } else {
            dots = DOTS;
        }

        // Centers the grid in the view, then shifts it two blocks toward the face's center.
        // Example: height 100 gives 50 - 3 * 6 = 32, minus 4 equals 28 when raised, so the label
        // sits around the raised face's center at 46.
        float offsetTop = height / 2f - (dots.length / 2f) * textSize;
        float offsetLeft = width / 2f - (dots[0].length / 2f) * textSize;
        if (pushed) {
            offsetTop += (SHADOW_BLOCK_SIZE - 1) * blockSize / 2;
        } else {
            offsetTop -= (SHADOW_BLOCK_SIZE - 1) * blockSize / 2;
        }

        for (int t = 0; t < dots.length; t++) {
            for (int i = 0; i < dots[t].length; i++) {
                if (dots[t][i] != 0) {
                    textPaint.setColor(dots[t][i]);
                    canvas.drawRect(offsetLeft + i * textSize, offsetTop + t * textSize, offsetLeft + i * textSize + textSize, offsetTop + t * textSize + textSize, textPaint);
                }
            }
        }

        // Drawn last, so the tint covers both the face and the label.
        if (pushed) {
            drawDotRect(canvas, new RectF(blockSize, blockSize, width - blockSize, height - blockSize), blockSize, pushedOverlayPaint);
        }
    }

    /**
     * Fills the rect except its four corner blocks using four edge strips and a center piece,
     * producing notched pixel-style corners.
     */
    private static void drawDotRect(Canvas canvas, RectF rect, float blockSize, Paint paint) {
        canvas.drawRect(rect.left, rect.top + blockSize, rect.left + blockSize, rect.bottom - blockSize, paint);
        canvas.drawRect(rect.left + blockSize, rect.top, rect.right - blockSize, rect.top + blockSize, paint);
        canvas.drawRect(rect.right - blockSize, rect.top + blockSize, rect.right, rect.bottom - blockSize, paint);
        canvas.drawRect(rect.left + blockSize, rect.bottom - blockSize, rect.right - blockSize, rect.bottom, paint);
        canvas.drawRect(rect.left + blockSize, rect.top + blockSize, rect.right - blockSize, rect.bottom - blockSize, paint);
    }
}
