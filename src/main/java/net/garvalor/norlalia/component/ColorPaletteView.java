/*
 * Draws a row of pixel-art pencils, one per palette color, scaled to the view width, and lets the
 * user pick one by touch. draw lays the pencils out left to right on a grid of PIXEL_BLOCKS square
 * cells across the width. Each pencil's head comes from the PENCIL_HEAD_DOTS bitmap and its body
 * is filled below it; the selected pencil starts at the top while the others sit lower. Touches
 * map an x position to a pencil index with the same layout formula, then setColor reports the old
 * and new color to the listener and stores the new one. setPallets swaps the palette but keeps the
 * current index.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * カラーパレットを表示するためのカスタムビュー
 */
public class ColorPaletteView extends View {
    /**
     * Receives the color before and after each setColor call, including calls where both are
     * equal.
     */
    public interface OnColorChangedListener {
        void onColorChanged(int oldColor, int toColor);
    }

    /**
     * Values used in PENCIL_HEAD_DOTS; a 0 there marks an empty cell that is not drawn.
     */
    private static final int PENCIL_EDGE_DOT = 1; // 縁の部分
    private static final int PENCIL_COLOR_DOT = 2; // 先端の色の部分
    private static final int PENCIL_BASE_DOT = 3; // 下地の部分

    /**
     * Both are counted in pixel-art cells: the gap between pencils, and how many cells unselected
     * pencils are pushed down.
     */
    private static final int PENCIL_MARGIN = 2;
    private static final int UNSELECTED_PENCIL_MARGIN_SIZE = 3;

    /**
     * Sixteen colors, matching the sixteen pencils PIXEL_BLOCKS is computed for.
     */
    public static final int[] DEFAULT_COLOR_PALETTE =
        {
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
            Color.parseColor("#ffffff"),
        };

    private Paint colorPaint;
    private Paint basePaint;
    private Paint edgePaint;

    private OnColorChangedListener mColorChangedListener;
    private int mColor = Color.BLACK;
    /**
     * Selected pencil index into colorPalette; it decides which pencil is drawn raised and which
     * color setPallets takes.
     */
    private int mIndex;

    private int[] colorPalette = DEFAULT_COLOR_PALETTE;

    /**
     * 10x10 head bitmap, rows top to bottom: a tip of color cells widening into base cells, all
     * outlined by edge cells.
     */
    private static final int[][] PENCIL_HEAD_DOTS =
        {
            {0, 0, 0, 0, 1, 1, 0, 0, 0, 0},
            {0, 0, 0, 1, 2, 2, 1, 0, 0, 0},
            {0, 0, 0, 1, 2, 2, 1, 0, 0, 0},
            {0, 0, 0, 1, 2, 2, 1, 0, 0, 0},
            {0, 0, 1, 3, 3, 3, 3, 1, 0, 0},
            {0, 0, 1, 3, 3, 3, 3, 1, 0, 0},
            {0, 0, 1, 3, 3, 3, 3, 1, 0, 0},
            {0, 1, 3, 3, 3, 3, 3, 3, 1, 0},
            {0, 1, 3, 3, 3, 3, 3, 3, 1, 0},
            {0, 1, 3, 3, 3, 3, 3, 3, 1, 0},
        };

    /**
     * The row count doubles as the pencil width because every row also has ten cells. PIXEL_BLOCKS
     * works out to 10*16 + 2*17 = 194 cells, so a 388px-wide view gets a pixelSize of 2.
     */
    private static final int PENCIL_HORIZONTAL_SIZE = PENCIL_HEAD_DOTS.length;

    // 16本の鉛筆と、各鉛筆の左と右端のマージン
    private static final int PIXEL_BLOCKS =
        PENCIL_HORIZONTAL_SIZE * 16 + PENCIL_MARGIN * (16 + 1);

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorPaint = new Paint();
        basePaint = new Paint();
        edgePaint = new Paint();
        initPaint();
    }

    /**
     * Draws one pencil inside size. Each nonzero dot becomes a pixelSize square offset from the
     * top-left. The body below the head rows runs to size.bottom as an edge-colored strip, then a
     * color fill one cell narrower on each side, then two base-colored stripes, each one cell
     * wide, 1 to 2 cells either side of center.
     */
    private static void drawPencil(
        Canvas canvas, RectF size, int[][] dots, float pixelSize, Paint basePaint, Paint colorPaint, Paint edgePaint) {
        for (int y = 0; y < dots.length; y++) {
            for (int x = 0; x < dots[y].length; x++) {
                if (dots[y][x] != 0) {
                    RectF rect =
                        new RectF(
                            size.left + pixelSize * x,
                            size.top + pixelSize * y,
                            size.left + pixelSize * x + pixelSize,
                            size.top + pixelSize * y + pixelSize);

                    if (dots[y][x] == PENCIL_BASE_DOT) {
                        canvas.drawRect(rect, basePaint);
                    } else {
                        if (dots[y][x] == PENCIL_COLOR_DOT) {
                            canvas.drawRect(rect, colorPaint);
                        } else {
                            if (dots[y][x] == PENCIL_EDGE_DOT) {
                                canvas.drawRect(rect, edgePaint);
                            }
                        }
                    }
                }
            }
        }
        // 先端より下の鉛筆部分を塗る
        canvas.drawRect(
            size.left, size.top + pixelSize * dots.length, size.right, size.bottom, edgePaint);
        canvas.drawRect(
            size.left + pixelSize,
            size.top + pixelSize * dots.length,
            size.right - pixelSize,
            size.bottom,
            colorPaint);
        // 鉛筆の中央付近に下地色の線を2本引く
        canvas.drawRect(
            size.centerX() - pixelSize * 2,
            size.top + pixelSize * dots.length,
            size.centerX() - pixelSize * 1,
            size.bottom,
            basePaint);
        canvas.drawRect(
            size.centerX() + pixelSize * 1,
            size.top + pixelSize * dots.length,
            size.centerX() + pixelSize * 2,
            size.bottom,
            basePaint);
    }

    private void initPaint() {
        basePaint.setColor(Color.WHITE);
        basePaint.setStyle(Paint.Style.FILL);

        // Fixed outline color shared by every pencil; the base and color paints are reset for each
        // pencil in draw.
        edgePaint.setColor(0xff52465a);
        edgePaint.setStyle(Paint.Style.FILL);

        colorPaint.setStyle(Paint.Style.FILL);
    }

    public int[] getPallet() {
        return colorPalette;
    }

    /**
     * Returns to the first pencil before swapping, so a shorter palette cannot leave mIndex past
     * its end in setPallets.
     */
    public void setPalletsAndResetIndex(int[] newPallet) {
        mIndex = 0;
        setPallets(newPallet);
    }

    /**
     * Keeps mIndex, so newPallet needs more than mIndex entries; mColor is replaced directly,
     * without notifying the listener.
     */
    public void setPallets(int[] newPallet) {
        colorPalette = newPallet;
        mColor = newPallet[mIndex];
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int w = getWidth();
        int h = getHeight();

        // Skips drawing until layout gives the view a size, since a zero width would make
        // pixelSize 0.
        if (w != 0 && h != 0) {
            setBackgroundColor(Color.TRANSPARENT);
            // Cell size comes from the width alone; the height only bounds the pencil bodies,
            // which stretch down to h.
            float pixelSize = w * 1.0f / PIXEL_BLOCKS;

            for (int i = 0; i < colorPalette.length; i++) {
                // With pixelSize 2, pencil 0 starts at 4 and pencil 1 at 2*2*2 + 10*2 = 28, so
                // each pencil starts 24px after the previous one.
                float leftX = PENCIL_MARGIN * pixelSize * (i + 1) + PENCIL_HORIZONTAL_SIZE * pixelSize * i;
                // Unselected pencils start 3 cells down, so the selected one stands above the row.
                float topY = i == mIndex ? 0 : UNSELECTED_PENCIL_MARGIN_SIZE * pixelSize;
                RectF area =
                    new RectF(
                        leftX,
                        topY,
                        leftX + PENCIL_HORIZONTAL_SIZE * pixelSize,
                        h);
                colorPaint.setColor(colorPalette[i]);
                // 白のときだけ下地の色を変える
                basePaint.setColor(colorPalette[i] == Color.WHITE ? 0xffffebac : Color.WHITE);
                drawPencil(
                    canvas,
                    area,
                    PENCIL_HEAD_DOTS,
                    pixelSize,
                    basePaint,
                    colorPaint,
                    edgePaint);
            }
        }
    }

    private Bitmap scaleWidth(Bitmap bitmap, int targetWidth) {
        float scale = (float) targetWidth / (float) bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true so the view keeps receiving the whole gesture. Down and move
        // update the index and report the color; up only updates the index and redraws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateIndex(event);
                // ACTION_MOVE の処理へ続ける
            case MotionEvent.ACTION_MOVE:
                updateIndex(event);
                // setColor fires on every down and move event, even when the touch stays on the
                // same pencil.
                if (mIndex >= 0 && mIndex < DEFAULT_COLOR_PALETTE.length) setColor(colorPalette[mIndex]);
                return true;
            case MotionEvent.ACTION_UP:
                updateIndex(event);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Picks the first pencil whose right edge plus one cell lies right of the touch, so the gap
     * after a pencil belongs to it. With pixelSize 2, pencil 0 spans 4 to 24 and its threshold is
     * 4 + 22 = 26, so x = 25 picks pencil 0 and x = 26 picks pencil 1.
     */
    private void updateIndex(MotionEvent event) {
        float pixelSize = this.getWidth() * 1.0f / PIXEL_BLOCKS;
        for (int i = 0; i < colorPalette.length; i++) {
            float leftX = PENCIL_MARGIN * pixelSize * (i + 1) + PENCIL_HORIZONTAL_SIZE * pixelSize * i;
            if (event.getX() < leftX + (PENCIL_HORIZONTAL_SIZE + 1) * pixelSize) {
                mIndex = i;
                return;
            }
        }
        // いずれの鉛筆の範囲内にもない場合は最後の鉛筆にする
        mIndex = colorPalette.length - 1;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * The listener sees the old color before mColor is overwritten.
     */
    public void setColor(int toColor) {
        if (mColorChangedListener != null) {
            mColorChangedListener.onColorChanged(mColor, toColor);
        }
        mColor = toColor;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mColorChangedListener = listener;
    }
}
