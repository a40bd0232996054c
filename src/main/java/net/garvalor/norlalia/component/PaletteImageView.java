/*
 * Defines a subclass of ManualDotImageView that returns 26 from getPixels and a fixed 14x14
 * single-color grid from getDots; the constructor only delegates. The grid is a rounded outline,
 * open at the lower right, holding several 2x2 blocks spaced around its inside.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class PaletteImageView extends ManualDotImageView {

    public PaletteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPixels() {
        return 26;
    }

    @Override
    public int[][] getDots() {
        // Every non-zero cell is P; the array is rebuilt on each call.
        final int P = Companion.getP();
        // The 2x2 blocks sit at rows 2–3, 3–4, 4–5, 7–8 and 10–11, inside the curved border.
        return new int[][] {
                new int[] { 0, 0, 0, 0, 0, P, P, P, P, P, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, P, P, 0, 0, 0, 0, 0, P, P, 0, 0, },
                new int[] { 0, 0, P, 0, 0, 0, P, P, 0, 0, 0, 0, P, 0, },
                new int[] { 0, P, 0, 0, 0, 0, P, P, 0, P, P, 0, P, 0, },
                new int[] { 0, P, 0, P, P, 0, 0, 0, 0, P, P, 0, 0, P, },
                new int[] { P, 0, 0, P, P, 0, 0, 0, 0, 0, 0, 0, 0, P, },
                new int[] { P, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, P, },
                new int[] { P, 0, P, P, 0, 0, 0, 0, 0, 0, 0, 0, 0, P, },
                new int[] { P, 0, P, P, 0, 0, 0, 0, 0, 0, 0, 0, 0, P, },
                new int[] { P, 0, 0, 0, 0, 0, 0, 0, 0, P, P, 0, 0, P, },
                new int[] { P, 0, 0, P, P, 0, 0, 0, P, 0, 0, P, P, 0, },
                new int[] { 0, P, 0, P, P, 0, 0, 0, P, 0, 0, 0, 0, 0, },
                new int[] { 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, P, P, P, P, 0, 0, 0, 0, 0, 0, 0, } };
    }
}
