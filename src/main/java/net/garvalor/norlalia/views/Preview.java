/*
 * Custom view that draws a square pixel-art preview. setIndexPoints splits a colour grid into
 * per-palette-index lists of cell positions, and onDraw paints each list in the current colour for
 * its index, then outlines the grid. Positions are stored by index rather than by colour, so
 * updateColors recolours every cell that matched a palette slot without rescanning the grid, and
 * getColorMap rebuilds a grid from those lists. setIndexPoints must run first, and it fixes the
 * cell size from the view's size at that moment.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.garvalor.norlalia.R;

public class Preview extends View {
    private Paint mPaint = new Paint();
    /**
     * Top-left corner of the centred square drawing area inside the view.
     */
    private PointF mOffset = new PointF();
    /**
     * Cells per side, taken from the outer length of the grid passed to setIndexPoints.
     */
    private int mPixels = 0;
    private int mViewSize = 0;
    private int mCellSize = 0;
    private int[] mColors;
    /**
     * Key is an index into mColors; value is every cell that held that colour when setIndexPoints
     * ran.
     */
    private HashMap<Integer, List<Point>> mIndexPoints = new HashMap<>();

    public Preview(Context context) {
        this(context, null);
    }

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setIndexPoints has stored at least one palette index.
        if (0 < mIndexPoints.size()) {
            drawColorMap(canvas);
            drawGrid(canvas);
        }
    }

    public void setIndexPoints(int[][] colorMap, int[] colors) {
        mPixels = colorMap.length;
        mColors = colors;
        mIndexPoints = new HashMap<>();
        // A cell matching no palette entry lands in no list, so it is not drawn and comes back
        // white from getColorMap; a colour listed twice puts its cells under both indexes.
        for(int colorIndex = 0; colorIndex < colors.length; colorIndex++) {
            List<Point> lineIndexPoints = new ArrayList<>();
            for(int x = 0; x < colorMap.length; x++) {
                for(int y = 0; y < colorMap[x].length; y++) {
                    if (colorMap[x][y] == colors[colorIndex]) {
                        lineIndexPoints.add(new Point(x, y));
                    }
                }
            }
            mIndexPoints.put(colorIndex, lineIndexPoints);
        }
        setupSize();
        invalidate();
    }

    /**
     * Only the colour per index changes; the cell positions stay as grouped by setIndexPoints.
     */
    public void updateColors(int[] colors) {
        mColors = colors;
        invalidate();
    }

    public int[][] getColorMap() {
        int[][] colorMap = new int[mPixels][mPixels];
        for(int x = 0; x < mPixels; x++) {
            for(int y = 0; y < mPixels; y++) {
                colorMap[x][y] = Color.WHITE;
            }
        }

        // Where a cell is listed under several indexes, the highest index is written last and
        // wins.
        for(int colorIndex = 0; colorIndex < mColors.length; colorIndex++) {
            List<Point> lineIndexPoints = mIndexPoints.get(colorIndex);
            for(Point indexPoint : lineIndexPoints) {
                colorMap[indexPoint.x][indexPoint.y] = mColors[colorIndex];
            }
        }
        return colorMap;
    }

    private void setupSize() {
        // Example: a 300x200 view with 16 cells per side gives mViewSize 200, mCellSize 12 (200/16
        // truncated), offset (50, 0), so the grid covers 192 px and the leftover 8 px stays blank.
        mViewSize = Math.min(getWidth(), getHeight());
        mCellSize = mViewSize / mPixels;
        float offsetX = Math.max((getWidth() - mViewSize) / 2, 0);
        float offsetY = Math.max((getHeight() - mViewSize) / 2, 0);
        mOffset.set(offsetX, offsetY);
    }

    private void drawColorMap(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for(int colorIndex = 0; colorIndex < mColors.length; colorIndex++) {
            mPaint.setColor(mColors[colorIndex]);
            List<Point> lineIndexPoints = mIndexPoints.get(colorIndex);
            for(Point indexPoint : lineIndexPoints) {
                canvas.drawRect(
                        mOffset.x + indexPoint.x * mCellSize,
                        mOffset.y + indexPoint.y * mCellSize,
                        mOffset.x + (indexPoint.x + 1) * mCellSize,
                        mOffset.y + (indexPoint.y + 1) * mCellSize,
                        mPaint
                );
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getResources().getColor(R.color.black70));
        // The outline spans mCellSize * mPixels, matching the area the cells fill rather than the
        // full mViewSize.
        canvas.drawRect(mOffset.x, mOffset.y, mOffset.x + mCellSize * mPixels, mOffset.y + mCellSize * mPixels, mPaint);
    }
}
