/*
 * A base view that draws a subclass-supplied grid of ARGB colors as solid squares, centered and
 * sized so a fixed number of cells fits the shorter side. Subclasses provide the grid and that
 * cell count. updateDots caches and checks both, and draw turns them into rectangles, skipping
 * cells equal to 0.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

/**
 * ドット絵を簡単に表示するImageView
 */
public abstract class ManualDotImageView extends View {

    @ColorInt
    protected final static int B = 0xff5ebcf3;
    @ColorInt
    protected final static int P = 0xfff06292;
    @ColorInt
    protected final static int W = 0xffffffff;

    public abstract int[][] getDots();
    public abstract int getPixels();

    private int[][] dots;
    private int pixels;
    private final Paint paint;

    public ManualDotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // updateDots runs inside this constructor, before any subclass field initializers. getDots
        // and getPixels therefore must not depend on subclass instance state.
        updateDots();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * This does not redraw, so a new pattern appears on the next draw.
     */
    public void updateDots() {
        dots = getDots();
        pixels = getPixels();
        if (dots.length <= 0 || dots[0].length <= 0) {
            throw new RuntimeException("dots length must be < 0");
        }
        if (pixels <= 0) {
            throw new RuntimeException("pixels must be < 0");
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // For example, a 300 by 200 view with pixels 20 gives 10px cells. The grid is then
        // centered using its row count and the first row's length.
        float size = 1.0F * (viewHeight > viewWidth ? viewWidth : viewHeight) / pixels;

        float dotHeight = viewHeight / 2.0F - dots.length / 2.0F * size;
        float dotWidth = viewWidth / 2.0F - dots[0].length / 2.0F * size;

        for (int y = 0; y < dots.length; y++) {
            for (int x = 0; x < dots[y].length; x++) {
                if (dots[y][x] == 0) {
                    continue;
                }
                paint.setColor(dots[y][x]);

                float left = dotWidth + x * size;
                float top = dotHeight + y * size;
                float right = left + size;
                float bottom = top + size;
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }

    }
}
