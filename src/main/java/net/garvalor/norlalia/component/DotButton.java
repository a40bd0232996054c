/*
 * Draws a pixel-art push button on the canvas: an outline with notched corners, a white face
 * offset to look raised or pressed, and a grid of colored blocks as the label. onTouchEvent sets
 * isPushed on down and clears it on up or cancel, then invalidates. draw uses isPushed to pick the
 * normal or pressed grid and to shift the face and label. A listener passed to setOnTouchListener
 * is called first on every touch event, but its result is ignored and the view always consumes the
 * event. Grid cells hold color resource ids, and 0 marks an empty cell.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import net.garvalor.norlalia.R;

/**
 * Pixel-art styled push button
 */
public class DotButton extends View {

    /**
     * Color resource ids used as grid cells; they are resolved to actual colors only at draw time.
     */
    private static final int M = R.color.push_button_magenta;
    private static final int W = R.color.push_button_white;
    private static final int P = R.color.primary;
    /**
     * Depth of the raised look in blocks; the face leaves this many blocks of outline below it
     * when up and above it when pressed.
     */
    private static final int SHADOW_BLOCK_SIZE = 5;
    /**
     * Each label cell is drawn as a square three blocks wide.
     */
    private static final int TEXT_BLOCK_SIZE = 3;
    /**
     * Block size is the view height divided by this count, e.g. a 100 px tall button gets 2 px
     * blocks and 6 px label cells.
     */
    private static final int PIXEL_BLOCKS = 50;

    /**
     * draw reads dots[0].length, so any grid given through setDots or setPressedDots needs at
     * least one row.
     */
    private int[][] dots = PUSH_DOTS;
    private int[][] pressedDots = PUSH_PRESSED_DOTS;

    /**
     * 通常時のドットパターン
     */
    public static final int[][] PUSH_DOTS = new int[][] {
            { W, W, W, W, W, W, W, W, W, W, W, W, P, W, W },
            { M, M, M, W, M, W, M, W, W, M, M, W, M, M, M },
            { M, W, M, W, M, W, M, W, W, M, W, W, M, W, M },
            { M, M, M, W, M, M, M, W, M, M, W, W, M, W, M },
            { P, W, W, W, W, W, W, W, W, W, W, W, W, W, W },
            { W, W, W, W, W, W, W, W, W, W, W, W, W, W, W } };

    /**
     * 押下時のドットパターン
     */
    public static final int[][] PUSH_PRESSED_DOTS = new int[][] {
            { W, W, W, W, W, W, W, W, W, W, W, W, W, W, W },
            { W, W, W, W, W, W, W, W, W, W, W, W, P, W, W },
            { M, M, M, W, M, W, M, W, W, M, M, W, M, M, M },
            { M, W, M, W, M, W, M, W, W, M, W, W, M, W, M },
            { M, M, M, W, M, M, M, W, M, M, W, W, M, W, M },
            { P, W, W, W, W, W, W, W, W, W, W, W, W, W, W } };

    private Paint textPaint;
    private Paint edgePaint;
    private Paint basePaint;
    private Paint pushedOverlayPaint;
    private boolean isPushed;

    /**
     * The default listener does nothing, so onTouchEvent can call it without a null check.
     */
    private OnTouchListener listener = (v, event) -> false;

    public DotButton(final Context context) {
        this(context, null);
    }

    public DotButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    /**
     * 角が欠けた四角形を描画する
     */
    private static void drawDotRect(
            final Canvas canvas,
            final RectF b,
            final float blockSize,
            final Paint paint) {

        // Four edge strips inset by one block plus the center fill, leaving each blockSize corner
        // square unpainted, which gives the stepped pixel corners.
        canvas.drawRect(b.left, b.top + blockSize, b.left + blockSize, b.bottom - blockSize, paint);
        canvas.drawRect(b.left + blockSize, b.top, b.right - blockSize, b.top + blockSize, paint);
        canvas.drawRect(b.right - blockSize, b.top + blockSize, b.right, b.bottom - blockSize, paint);
        canvas.drawRect(b.left + blockSize, b.bottom - blockSize, b.right - blockSize, b.bottom, paint);
        canvas.drawRect(b.left + blockSize, b.top + blockSize, b.right - blockSize, b.bottom - blockSize, paint);
    }

    public void setDots(final int[][] dots) {
        this.dots = dots;
    }

    public void setPressedDots(final int[][] pressedDots) {
        this.pressedDots = pressedDots;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.listener = l;
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);

        basePaint = new Paint();
        basePaint.setColor(ContextCompat.getColor(getContext(), R.color.push_button_white));
        basePaint.setStyle(Paint.Style.FILL);

        edgePaint = new Paint();
        edgePaint.setColor(ContextCompat.getColor(getContext(), R.color.draw_outline_purple));
        edgePaint.setStyle(Paint.Style.FILL);

        pushedOverlayPaint = new Paint();
        pushedOverlayPaint.setStyle(Paint.Style.FILL);
        // Translucent black (alpha 0x1A of 0xFF), used to darken the button while pressed.
        pushedOverlayPaint.setColor(0x1A_00_00_00);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener runs before the state change, and its return value has no effect on
        // handling.
        listener.onTouch(this, event);

        // Only down, up and cancel change the state; moves and other actions leave isPushed as it
        // is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isPushed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isPushed = false;
                invalidate();
                break;
        }

        // Returning true keeps this view receiving the rest of the gesture, which is how ACTION_UP
        // reaches it to clear the pressed state.
        return true;
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);

        final int w = getWidth();
        final int h = getHeight();
        // Skips drawing while the view has no size, since block sizes would be zero.
        if (w == 0 || h == 0) return;

        // Blocks come from the height alone, so the button's width does not change the pixel size.
        final float blockSize = (float) getHeight() / PIXEL_BLOCKS;
        final float textBlockSize = blockSize * TEXT_BLOCK_SIZE;

        RectF logoActiveRect = new RectF(0f, 0f, w, h);
        // The full bounds are painted in the outline color, and the face drawn next is inset one
        // block, leaving a one-block border.
        drawDotRect(canvas, logoActiveRect, blockSize, edgePaint);

        if (isPushed) {
            // Pressed face spans block 5 to 49; the unpressed face spans block 1 to 45. For h =
            // 100 that is 10..98 px versus 2..90 px.
            RectF baseRect = new RectF(blockSize, SHADOW_BLOCK_SIZE * blockSize, w - blockSize, h - blockSize);
            drawDotRect(canvas, baseRect, blockSize, basePaint);
        } else {
            RectF baseRect = new RectF(blockSize, blockSize, w - blockSize, h - SHADOW_BLOCK_SIZE * blockSize);
            drawDotRect(canvas, baseRect, blockSize, basePaint);
        }

        int[][] dots = isPushed ? pressedDots : this.dots;

        // Centers the grid, e.g. h = 100 with 6 rows of 6 px gives y = 50 - 18 = 32, and w = 200
        // with 15 columns gives x = 100 - 45 = 55.
        float y = h / 2f - (dots.length / 2f) * textBlockSize;
        final float x = (w / 2f) - (dots[0].length / 2f) * textBlockSize;

        // The shift of (5 - 1) / 2 = 2 blocks matches the face's center moving from block 23 (up)
        // to 27 (pressed), e.g. ±4 px at h = 100.
        if (isPushed) {
            y += (SHADOW_BLOCK_SIZE - 1) * blockSize / 2;
        } else {
            y -= (SHADOW_BLOCK_SIZE - 1) * blockSize / 2;
        }

        for (int row = 0; row < dots.length; row++) {
            for (int col = 0; col < dots[row].length; col++) {
                // Zero cells are left unpainted; any other value is looked up as a color resource
                // for that cell.
                if (dots[row][col] == 0) continue;

                textPaint.setColor(ContextCompat.getColor(getContext(), dots[row][col]));

                final float x1 = x + col * textBlockSize;
                final float y1 = y + row * textBlockSize;
                final float x2 = x1 + textBlockSize;
                final float y2 = y1 + textBlockSize;

                canvas.drawRect(x1, y1, x2, y2, textPaint);
            }
        }

        // Drawn last, so the tint covers both face and label across everything inside the
        // one-block border.
        if (isPushed) {
            RectF pressedOverlayRect = new RectF(blockSize, blockSize, w - blockSize, h - blockSize);
            drawDotRect(canvas, pressedOverlayRect, blockSize, pushedOverlayPaint);
        }
    }

}
