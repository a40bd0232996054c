/*
 * Shows a square color map as a grid of filled cells. setIndexPoints groups the map's coordinates
 * by which entry of colors they match, so updateColors can recolor each group without rescanning.
 * getColorMap rebuilds a map from those groups with the current colors, filling white elsewhere.
 * Cell size and the centering offset come from a global layout listener that setupSize installs
 * and onDetachedFromWindow removes. onDraw paints only once groups exist.
 */
package net.garvalor.norlalia.component;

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

public class Preview extends View {

    private Paint mPaint;
    /**
     * Key i holds every (x, y) whose map value equaled colors[i] when setIndexPoints ran; keys
     * line up with positions in mColors.
     */
    private HashMap<Integer, List<Point>> mIndexPoints;
    private int[] mColors;
    private int mPixels;
    private int mViewSize;
    private int mCellSize;
    private PointF mOffset;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    public Preview(Context context) {
        this(context, null);
    }

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mOffset = new PointF();
        mPixels = 0;
        mViewSize = 0;
        mCellSize = 0;
        mIndexPoints = new HashMap<>();
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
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

    public void setIndexPoints(int[][] colorMap, int[] colors) {
        // Side length comes from the row count; the map is treated as square here and in
        // getColorMap.
        mPixels = colorMap.length;
        mColors = colors;
        mIndexPoints = new HashMap<>();
        for (int i = 0; i < colors.length; i++) {
            List<Point> indexPoints = new ArrayList<>();
            for (int x = 0; x < colorMap.length; x++) {
                for (int y = 0; y < colorMap[x].length; y++) {
                    // A cell matching two entries lands in both lists, and the later index's color
                    // is painted last. Unmatched cells are in no list and stay undrawn.
                    if (colorMap[x][y] == colors[i]) {
                        indexPoints.add(new Point(x, y));
                    }
                }
            }
            mIndexPoints.put(i, indexPoints);
        }
        // Cell size and offset are computed on the next layout pass, not here, so one is requested
        // even for a view already laid out. Until then mCellSize is 0 and the cells have no area.
        setupSize();
        requestLayout();
        invalidate();
    }

    public void updateColors(int[] colors) {
        mColors = colors;
        invalidate();
    }

    public int[][] getColorMap() {
        // Cells that belong to no group come back white.
        int[][] colorMap = new int[mPixels][mPixels];
        for (int x = 0; x < mPixels; x++) {
            for (int y = 0; y < mPixels; y++) {
                colorMap[x][y] = Color.WHITE;
            }
        }
        // Each index of mColors looks up its own list, so mColors can have no more entries than
        // the groups built by setIndexPoints.
        for (int i = 0; i < mColors.length; i++) {
            List<Point> indexPoints = mIndexPoints.get(i);
            for (Point point : indexPoints) {
                colorMap[point.x][point.y] = mColors[i];
            }
        }
        return colorMap;
    }

    private void setupSize() {
        // The previous listener is removed first, so repeated calls leave only one installed.
        getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mOnGlobalLayoutListener = () -> {
            mViewSize = Math.min(getWidth(), getHeight());
            // Integer division trims the remainder: a 250px square with 16 pixels gives 15px cells
            // and a 240px grid.
            mCellSize = mViewSize / mPixels;
            // Centers the square along the longer axis; a 300x200 view gets an offset of (50, 0).
            float x = Math.max((getWidth() - mViewSize) / 2, 0);
            float y = Math.max((getHeight() - mViewSize) / 2, 0);
            mOffset.set(x, y);
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    private void drawColorMap(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mColors.length; i++) {
            mPaint.setColor(mColors[i]);
            List<Point> indexPoints = mIndexPoints.get(i);
            for (Point point : indexPoints) {
                canvas.drawRect(
                        mOffset.x + (point.x * mCellSize),
                        mOffset.y + (point.y * mCellSize),
                        mOffset.x + ((point.x + 1) * mCellSize),
                        mOffset.y + ((point.y + 1) * mCellSize),
                        mPaint);
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getResources().getColor(R.color.black70));
        // Only the outer border is stroked. It is sized from mCellSize, so it matches the trimmed
        // cell area, not the full square.
        canvas.drawRect(mOffset.x, mOffset.y, mOffset.x + (mCellSize * mPixels), mOffset.y + (mCellSize * mPixels), mPaint);
    }
}
