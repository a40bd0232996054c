/*
 * Draws a square grid of colored cells in which each cell belongs to one palette entry, so colors
 * can be swapped by palette index without rescanning the map. setIndexPoints groups cell positions
 * by palette index, and setupSize attaches a layout listener that fits the cells to the view.
 * onDraw then fills the cells and outlines the grid, and updateColors and getColorMap reuse the
 * stored groups.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.util.ViewUtils;

public class Preview extends View {

    private Paint mPaint = new Paint();
    private PointF mOffset = new PointF();
    private int mPixels = 0;
    private int mViewSize = 0;
    private int mCellSize = 0;

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * Maps each palette index to the cells whose original color equals that entry. Cells that
     * match no entry are left out.
     */
    private HashMap<Integer, List<Point>> mIndexPoints = new HashMap<>();
    private int[] mColors;

    public Preview(Context context) {
        this(context, null);
    }

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        ViewUtils.removeOnGlobalLayoutListener(getViewTreeObserver(), mOnGlobalLayoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexPoints.size() > 0) {
            drawColorMap(canvas);
            drawGrid(canvas);
        }
    }

    public void setIndexPoints(int[][] dots, int[] colors) {
        // The grid side is taken from the row count, so dots is treated as square.
        mPixels = dots.length;
        mColors = colors;
        mIndexPoints = new HashMap<>();

        for (int index = 0; index < colors.length; index++) {
            List<Point> tmpPoints = new ArrayList<>();

            for (int x = 0; x < dots.length; x++) {
                for (int y = 0; y < dots[x].length; y++) {
                    // For example, dots {{A,B},{B,A}} with colors {A,B} gives index 0 the cells
                    // (0,0) and (1,1), and index 1 the cells (0,1) and (1,0). A color listed twice
                    // collects the same cells under both indexes.
                    if (dots[x][y] == colors[index]) {
                        Point tmpPoint = new Point(x, y);
                        tmpPoints.add(tmpPoint);
                    }
                }
            }
            mIndexPoints.put(index, tmpPoints);
        }
        setupSize();
        requestLayout();
        invalidate();
    }

    /**
     * colors must have no more entries than the palette given to setIndexPoints, because each
     * index is later looked up in mIndexPoints.
     */
    public void updateColors(int[] colors) {
        mColors = colors;
        invalidate();
    }

    public int[][] getColorMap() {
        int[][] colorMap = new int[mPixels][mPixels];
        for (int x = 0; x < mPixels; x++) {
            for (int y = 0; y < mPixels; y++) {
                // Cells with no palette match stay white, and later palette entries overwrite
                // earlier ones on shared cells.
                colorMap[x][y] = Color.WHITE; // fixme 何をstaringとするか
            }
        }

        for (int i = 0; i < mColors.length; i++) {
            final int color = mColors[i];
            final List<Point> points = mIndexPoints.get(i);
            for (Point point : points) {
                colorMap[point.x][point.y] = color;
            }
        }
        return colorMap;
    }

    private void setupSize() {
        if (mOnGlobalLayoutListener != null) {
            ViewUtils.removeOnGlobalLayoutListener(getViewTreeObserver(), mOnGlobalLayoutListener);
        }
        mOnGlobalLayoutListener = () -> {
            // Runs on every global layout. For example, a 300x400 view with 14 pixels gets cells
            // of 21 (integer division), a 294 px grid, and an offset of (0,50).
            mViewSize = Math.min(getWidth(), getHeight());
            mCellSize = mViewSize / mPixels;
            float startX = Math.max((getWidth() - mViewSize) / 2, 0);
            float startY = Math.max((getHeight() - mViewSize) / 2, 0);
            mOffset.set(startX, startY);
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    private void drawColorMap(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (int index = 0; index < mColors.length; index++) {
            final int color = mColors[index];
            mPaint.setColor(color);
            List<Point> points = mIndexPoints.get(index);
            for (Point point : points) {
                // The first array index maps to x, so each row of dots is drawn as a column.
                canvas.drawRect(mOffset.x + point.x * mCellSize,
                        mOffset.y + point.y * mCellSize,
                        mOffset.x + (point.x + 1) * mCellSize,
                        mOffset.y + (point.y + 1) * mCellSize,
                        mPaint);
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getResources().getColor(R.color.black70));
        // Strokes one border around the whole grid, with no lines between the cells.
        canvas.drawRect(mOffset.x, mOffset.y, mOffset.x + mCellSize * mPixels, mOffset.y + mCellSize * mPixels, mPaint);
    }
}
