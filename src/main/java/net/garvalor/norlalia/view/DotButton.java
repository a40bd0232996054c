/*
 * A touch-driven button drawn entirely on a canvas as blocky pixel art: a dark frame, a white face
 * offset to leave a drop shadow, and a centered grid of colored cells as its label. onTouchEvent
 * sets the pushed flag on down and clears it on up or cancel. draw reads that flag to lower the
 * face and label, swap in the pressed grid and lay a translucent tint over the interior. Every
 * size is derived from the view height split into fixed blocks, so the button scales with its
 * height.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ドット風Button
 */
public class DotButton extends View {
    @ColorInt
    private static final int M = 0xff52465a;
    @ColorInt
    private static final int P = 0xfff06292;
    /**
     * One block is the view height divided by this count, e.g. 4px for a 200px-tall view. The
     * frame and each cut corner are one block wide, and each label cell is three blocks, so 12px.
     */
    private static final int PIXEL_BLOCKS = 50; // Button size(1ドットのブロックサイズxDOT_PIXEL_BLOCKS)
    private static final int TEXT_BLOCK_SIZE = 3; // ドットのテキストサイズ
    /**
     * The face is inset this many blocks at the bottom when raised and at the top when pushed, so
     * the frame color shows as a band below or above it.
     */
    private static final int SHADOW_BLOCK_SIZE = 5; // ボタンの押されていない時のドロップシャドウの範囲
    /**
     * Each cell holds an ARGB color, and 0 means nothing is painted there. Each pressed variant
     * holds the same rows shifted down by one row, so the label drops together with the face.
     */
    public static final int[][] DOT_DOTS = {
            { 0, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, 0 },
            { 0, 0, P, 0, 0, 0, 0, 0,         0, P, 0, 0, M },
            { M, M, M, 0, M, M, M, 0,         M, M, M, 0, M },
            { M, 0, M, 0, M, 0, M, 0,         0, M, 0, 0, 0 },
            { M, M, M, 0, M, M, M, 0,         0, M, 0, 0, P },
            { 0, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, 0 }
    };
    public static final int[][] DOT_PRESSED_DOTS = {
            { 0, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, 0 },
            { 0, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, 0 },
            { 0, 0, P, 0, 0, 0, 0, 0,         0, P, 0, 0, M },
            { M, M, M, 0, M, M, M, 0,         M, M, M, 0, M },
            { M, 0, M, 0, M, 0, M, 0,         0, M, 0, 0, 0 },
            { M, M, M, 0, M, M, M, 0,         0, M, 0, 0, P }
    };
    public static final int[][] PUSH_DOTS = {
            { 0, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, P, 0, 0 },
            { M, M, M, 0, M, 0, M, 0,         0, M, M, 0, M, M, M },
            { M, 0, M, 0, M, 0, M, 0,         0, M, 0, 0, M, 0, M },
            { M, M, M, 0, M, M, M, 0,         M, M, 0, 0, M, 0, M },
            { P, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, 0, 0, 0 },
            { 0, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, 0, 0, 0 }
    };
    public static final int[][] PUSH_PRESSED_DOTS = {
            { 0, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, 0, 0, 0 },
            { 0, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, P, 0, 0 },
            { M, M, M, 0, M, 0, M, 0,         0, M, M, 0, M, M, M },
            { M, 0, M, 0, M, 0, M, 0,         0, M, 0, 0, M, 0, M },
            { M, M, M, 0, M, M, M, 0,         M, M, 0, 0, M, 0, M },
            { P, 0, 0, 0, 0, 0, 0, 0,         0, 0, 0, 0, 0, 0, 0 }
    };

    /**
     * setDots and setPressedDots replace these grids without redrawing, so a change shows on the
     * next draw.
     */
    private int[][] dots = PUSH_DOTS;
    private int[][] pressedDots = PUSH_PRESSED_DOTS;

    private boolean pushed;
    private Paint textPaint = new Paint();
    private Paint basePaint = new Paint();
    private Paint edgePaint = new Paint();
    private Paint pushedOverlayPaint = new Paint();
    private OnTouchListener onTouchListener = (v, event) -> false;

    public DotButton(Context context) {
        this(context, null);
    }

    public DotButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public void setDots(int[][] dots) {
        this.dots = dots;
    }

    public void setPressedDots(int[][] pressedDots) {
        this.pressedDots = pressedDots;
    }

    @Override
    public void setOnTouchListener(@NonNull OnTouchListener l) {
        // The listener is stored here instead of being passed to View. It is therefore called only
        // from onTouchEvent, and its return value cannot stop the pressed-state handling.
        onTouchListener = l;
    }

    private void initPaints() {
        textPaint.setStyle(Paint.Style.FILL);

        basePaint.setColor(Color.WHITE);
        basePaint.setStyle(Paint.Style.FILL);

        edgePaint.setColor(M);
        edgePaint.setStyle(Paint.Style.FILL);

        pushedOverlayPaint.setStyle(Paint.Style.FILL);
        pushedOverlayPaint.setColor(0x1a000000);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onTouchListener.onTouch(this, event);
        // Other actions such as moves leave the pushed state as it is, so sliding off the button
        // keeps it pressed until up or cancel.
        switch (event.getAction())  {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
                this.pushed = false;
                this.invalidate();
                break;
            }

            case MotionEvent.ACTION_DOWN:
            {
                this.pushed = true;
                this.invalidate();
            }
        }
        // Returning true claims the whole gesture, so the up or cancel that clears pushed arrives
        // here.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        float blockSize = 1.0F * viewHeight / PIXEL_BLOCKS;
        float dotBlockSize = blockSize * TEXT_BLOCK_SIZE;

        // 外枠
        drawDotRect(canvas, new RectF(0, 0, viewWidth, viewHeight), blockSize, edgePaint);

        // 中身
        if (pushed) {
            drawDotRect(canvas, new RectF(blockSize, blockSize * SHADOW_BLOCK_SIZE, viewWidth - blockSize, viewHeight - blockSize), blockSize, basePaint);
        } else {
            drawDotRect(canvas, new RectF(blockSize, blockSize, viewWidth - blockSize, viewHeight - blockSize * SHADOW_BLOCK_SIZE), blockSize, basePaint);
        }

        // テキスト
        int[][] targetDots = pushed ? pressedDots : dots;
        // The grid is centered, then shifted by (5 - 1) / 2 = 2 blocks to follow the face. In a
        // 200px view with six rows the top is 100 - 3 * 12 = 64, which becomes 56 raised or 72
        // pushed.
        float dotHeight = viewHeight / 2.0F - targetDots.length / 2.0F * dotBlockSize;
        // Horizontal centering uses the first row's length, so all rows are expected to share it.
        float dotWidth = viewWidth / 2.0F - targetDots[0].length / 2.0F * dotBlockSize;
        if (pushed) {
            dotHeight += blockSize * (SHADOW_BLOCK_SIZE - 1) / 2;
        } else {
            dotHeight -= blockSize * (SHADOW_BLOCK_SIZE - 1) / 2;
        }
        for (int y = 0; y < targetDots.length; y++) {
            for (int x = 0; x < targetDots[y].length; x++) {
                if (targetDots[y][x] == 0) {
                    continue;
                }
                textPaint.setColor(targetDots[y][x]);

                float left = dotWidth + x * dotBlockSize;
                float top = dotHeight + y * dotBlockSize;
                float right = left + dotBlockSize;
                float bottom = top + dotBlockSize;
                canvas.drawRect(left, top, right, bottom, textPaint);
            }
        }

        // 押下時は中身を濁らせる
        if (pushed) {
            // The tint spans everything inside the frame, covering the label and the frame-colored
            // band above the lowered face.
            drawDotRect(canvas, new RectF(blockSize, blockSize, viewWidth - blockSize, viewHeight - blockSize), blockSize, pushedOverlayPaint);
        }

    }

    /**
     * Paints four edge strips plus the center, leaving out the four dotSize corner squares to give
     * stepped corners. These areas do not overlap, so a translucent paint is applied only once per
     * pixel.
     */
    private static void drawDotRect(Canvas canvas, RectF rectF, float dotSize, Paint paint) {
        // 四角
        canvas.drawRect(rectF.left, rectF.top + dotSize, rectF.left + dotSize, rectF.bottom - dotSize, paint);
        canvas.drawRect(rectF.left + dotSize, rectF.top, rectF.right - dotSize, rectF.top + dotSize, paint);
        canvas.drawRect(rectF.right - dotSize, rectF.top + dotSize, rectF.right, rectF.bottom - dotSize, paint);
        canvas.drawRect(rectF.left + dotSize, rectF.bottom - dotSize, rectF.right - dotSize, rectF.bottom, paint);

        // 重心
        canvas.drawRect(rectF.left + dotSize, rectF.top + dotSize, rectF.right - dotSize, rectF.bottom - dotSize, paint);
    }
}
