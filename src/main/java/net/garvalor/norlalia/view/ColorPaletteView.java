/*
 * Draws a row of pencil-shaped color swatches and lets the user pick one by touching or dragging
 * across the row. draw and updateIndex share one horizontal layout measured in blocks of
 * width/194, so hit testing matches what is drawn. mIndex marks the selected pencil, which is
 * drawn raised, and mColor holds the picked color. Touches change both values and notify the
 * listener through setColor.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.garvalor.norlalia.util.Utils;

public class ColorPaletteView extends View {

    /**
     * Sixteen colors, matching the sixteen pencil slots that the block layout reserves.
     */
    private static final int[] DEFAULT_COLOR_PALETTE = new int[]{
            // black
            Color.parseColor("#000000"),
            // gray2
            Color.parseColor("#7e7e7e"),
            // gray1
            Color.parseColor("#c0c0c0"),
            // red3
            Color.parseColor("#692f36"),
            // red2
            Color.parseColor("#ff2e35"),
            // orange
            Color.parseColor("#ff931f"),
            // green
            Color.parseColor("#1bb749"),
            // yellow green
            Color.parseColor("#c6e61f"),
            // yellow
            Color.parseColor("#fff200"),
            // indigo
            Color.parseColor("#494fa8"),
            // blue
            Color.parseColor("#01a8ff"),
            // sky
            Color.parseColor("#5be1ff"),
            // purple
            Color.parseColor("#b06890"),
            // red1
            Color.parseColor("#ffa0a8"),
            // skin
            Color.parseColor("#ffe8d8"),
            // white
            Color.parseColor("#ffffff")
    };

    /**
     * 表記用定数。
     */
    private static final int E = 1; // エッジ。縁
    private static final int C = 2; // コア。芯
    private static final int B = 3; // ボディ。鉛筆の本体

    /**
     * The pencil tip, ten by ten, drawn top down. Cells with 0 are skipped, E cells use the edge
     * paint, C cells the pencil color and B cells the body paint.
     */
    private static final int[][] PENCIL_HEAD_DOTS = new int[][]{
            {0, 0, 0, 0, E, E, 0, 0, 0, 0},
            {0, 0, 0, E, C, C, E, 0, 0, 0},
            {0, 0, 0, E, C, C, E, 0, 0, 0},
            {0, 0, 0, E, C, C, E, 0, 0, 0},
            {0, 0, E, B, B, B, B, E, 0, 0},
            {0, 0, E, B, B, B, B, E, 0, 0},
            {0, 0, E, B, B, B, B, E, 0, 0},
            {0, E, B, B, B, B, B, B, E, 0},
            {0, E, B, B, B, B, B, B, E, 0},
            {0, E, B, B, B, B, B, B, E, 0}
    };

    /**
     * ペンシル描画サイズ
     */
    private static final int PENCIL_HORIZONTAL_SIZE = PENCIL_HEAD_DOTS.length;

    /**
     * ペンシルのマージンサイズ
     */
    private static final int PENCIL_MARGIN = 2;

    /**
     * Returns a copy, so callers can change it without altering the array that new views start
     * with.
     */
    public static int[] getDefaultColorPalette() {
        return DEFAULT_COLOR_PALETTE.clone();
    }

    /**
     * 未選択のペンシルを下げるためのマージン
     */
    private static final int UNSELECTED_PENCIL_MARGIN_SIZE = 3;

    /**
     * ピクセルブロックの総数
     */
    private static final int PIXEL_BLOCKS = (PENCIL_HORIZONTAL_SIZE * 16) + (PENCIL_MARGIN * 17);

    /**
     * 描画用ペイント
     */
    private Paint colorPaint = new Paint();
    private Paint basePaint = new Paint();
    private Paint edgePaint = new Paint();

    /**
     * カラー選択中の色
     */
    private int mColor = Color.BLACK;

    private int mIndex;

    /**
     * Held by reference: setPallets stores the caller's array, and getPallet returns this same
     * array.
     */
    private int[] colorPalette = DEFAULT_COLOR_PALETTE;

    private float mPopupHeight = Utils.dpToPixels(8);
    private OnColorChangedListener mColorChangedListener;

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        basePaint.setColor(Color.WHITE);
        basePaint.setStyle(Paint.Style.FILL);

        edgePaint.setColor(0xFF52465A);
        edgePaint.setStyle(Paint.Style.FILL);

        colorPaint.setStyle(Paint.Style.FILL);
    }

    public int[] getPallet() {
        return colorPalette;
    }

    /**
     * Resets to the first pencil before storing, so a palette shorter than the old index cannot
     * push the lookup out of range. The palette still must not be empty.
     */
    public void setPalletsAndResetIndex(int[] palette) {
        mIndex = 0;
        setPallets(palette);
    }

    /**
     * Reads palette[mIndex], so the array needs more than mIndex entries. mColor is set directly
     * here, so the change listener is not told.
     */
    public void setPallets(int[] palette) {
        colorPalette = palette;
        mColor = palette[mIndex];
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Nothing is laid out yet when either size is zero, and the block size would then be zero,
        // so drawing is skipped.
        if (width == 0 || height == 0) {
            return;
        }

        setBackgroundColor(Color.TRANSPARENT);

        // 1ピクセルブロックのサイズ
        final float pixelSize = (float) width / (float) (PIXEL_BLOCKS * 1.0);

        // Each pencil is 10 blocks wide, with a 2-block gap before it and one more after the last,
        // so 16 pencils need 16 × 10 + 17 × 2 = 194 blocks. Pencil i starts at block 12i + 2; for
        // example, pencil 15 spans blocks 182 to 192.
        for (int i = 0; i < colorPalette.length; i++) {

            // 1ペンシルにつき2Pixelのマージンを取る設計
            float horizontal = pixelSize * (i + 1) * 2 + pixelSize * i * PENCIL_HORIZONTAL_SIZE;
            // Unselected pencils start three blocks lower, which leaves the selected one raised;
            // every pencil reaches the bottom of the view.
            float vertical = (i == mIndex) ? 0 : UNSELECTED_PENCIL_MARGIN_SIZE * pixelSize;
            RectF pencilBounds = new RectF(
                    horizontal,
                    vertical,
                    horizontal + (PENCIL_HORIZONTAL_SIZE * pixelSize),
                    height);

            colorPaint.setColor(colorPalette[i]);

            // A pure white pencil gets a different fixed body color, so its white core stays
            // visible against the body.
            basePaint.setColor(colorPalette[i] == Color.WHITE ? 0xffffebac : Color.WHITE);
            drawPencil(canvas, pencilBounds, PENCIL_HEAD_DOTS, pixelSize, basePaint, colorPaint, edgePaint);
        }
    }

    /**
     * ペンシルを描画する。
     *
     * @param canvas    Canvas
     * @param bounds    Area
     * @param hDots     ペンシル先端のドット絵定義
     * @param pixelSize 1ピクセルブロックのサイズ
     * @param p         ボディ
     * @param c         カラー
     * @param e         エッジ
     */
    private static void drawPencil(Canvas canvas, RectF bounds, int[][] hDots, float pixelSize, Paint p, Paint c, Paint e) {
        for (int y = 0; y < hDots.length; y++) {
            for (int x = 0; x < hDots[y].length; x++) {
                if (hDots[y][x] == 0) {
                    continue;
                }
                float left = pixelSize * x;
                float top = pixelSize * y;
                RectF rect = new RectF(bounds.left + left, bounds.top + top, bounds.left + left
                        + pixelSize, bounds.top + top + pixelSize);

                if (hDots[y][x] == B) {
                    canvas.drawRect(rect, p);
                } else if (hDots[y][x] == C) {
                    canvas.drawRect(rect, c);
                } else if (hDots[y][x] == E) {
                    canvas.drawRect(rect, e);
                }
            }
        }

        // Below the ten tip rows, the shaft fills down to the bottom in layers, each drawn over
        // the last. First comes a full-width edge, then the color inset by one block per side,
        // then two one-block body stripes, one block either side of the center. With left 10,
        // right 60 and 5-pixel blocks, the stripes span 25 to 30 and 40 to 45.
        float bottom = hDots.length * pixelSize;
        canvas.drawRect(bounds.left, bounds.top + bottom, bounds.right, bounds.bottom, e);
        canvas.drawRect(bounds.left + pixelSize, bounds.top + bottom, bounds.right -
                pixelSize, bounds.bottom, c);
        canvas.drawRect(bounds.centerX() - pixelSize * 2, bounds.top + bottom, bounds
                .centerX() - pixelSize * 1, bounds.bottom, p);
        canvas.drawRect(bounds.centerX() + pixelSize * 1, bounds.top + bottom, bounds
                .centerX() + pixelSize * 2, bounds.bottom, p);
    }

    private Bitmap scaleWidth(Bitmap bitmap, int width) {
        float scale = ((float) width) / ((float) (bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap
                .getHeight() * scale), true);
    }

    public void setPopupHeight(float popupHeight) {
        mPopupHeight = popupHeight;
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Tells the listener the old and new colors before storing the new one, so getColor inside the
     * callback still returns the old color.
     */
    public void setColor(int color) {
        if (mColorChangedListener != null) {
            mColorChangedListener.onColorChanged(mColor, color);
        }

        mColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN has no break and falls into ACTION_MOVE, so a touch picks a color at once
        // and dragging keeps picking. The listener is called on each such event, even when the
        // color is unchanged. ACTION_UP only updates the selection and redraws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateIndex(event);
            case MotionEvent.ACTION_MOVE:
                updateIndex(event);
                if (mIndex >= 0 && mIndex < DEFAULT_COLOR_PALETTE.length) {
                    setColor(colorPalette[mIndex]);
                }
                break;
            case MotionEvent.ACTION_UP:
                updateIndex(event);
                invalidate();
                break;
        }
        return true;
    }

    public void setOnColorChangedListener(OnColorChangedListener l) {
        mColorChangedListener = l;
    }

    /**
     * Walks the pencils left to right and picks the first whose right edge plus one block lies
     * beyond the touch x, which splits each 2-block gap down the middle. With 5-pixel blocks, x =
     * 60 is below 65 and selects pencil 0, while x = 70 selects pencil 1, whose limit is 125. Any
     * x past all limits selects the last pencil.
     */
    private void updateIndex(MotionEvent event) {
        float width = getWidth();
        final float pixelSize = (float) width / (float) (PIXEL_BLOCKS * 1.0);
        for (int i = 0; i < colorPalette.length; i++) {
            float horizontal = pixelSize * (i + 1) * 2 + pixelSize * i * PENCIL_HORIZONTAL_SIZE;
            float r = horizontal + (PENCIL_HORIZONTAL_SIZE + 1) * pixelSize;
            if (event.getX() < r) {
                mIndex = i;
                return;
            }
        }
        mIndex = colorPalette.length - 1;
    }

    public interface OnColorChangedListener {
        public void onColorChanged(int oldColor, int newColor);
    }

}
