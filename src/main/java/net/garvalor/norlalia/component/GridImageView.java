/*
 * Defines a subclass of ManualDotImageView that only supplies data: a fixed 14x14 grid from
 * getDots and 26 from getPixels. The constructor passes straight to the superclass. The grid forms
 * a hash-like pattern: paired lines at rows and columns 3–5 and 8–10, broken where they cross,
 * with single end caps on rows 4 and 9 and on columns 4 and 9.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class GridImageView extends ManualDotImageView {

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPixels() {
        // Same constant that MoveImageView, PaletteImageView and RectSelectImageView return.
        return 26;
    }

    @Override
    public int[][] getDots() {
        // A new array is built on every call, so a caller changing the result does not alter later
        // results.
        final int P = Companion.getP();
        return new int[][] {
                new int[] { 0, 0, 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, P, 0, P, 0, 0, P, 0, P, 0, 0, 0, },
                new int[] { 0, 0, 0, P, 0, P, 0, 0, P, 0, P, 0, 0, 0, },
                new int[] { 0, P, P, P, 0, P, P, P, P, 0, P, P, P, 0, },
                new int[] { P, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, P, },
                new int[] { 0, P, P, P, 0, P, P, P, P, 0, P, P, P, 0, },
                new int[] { 0, 0, 0, P, 0, P, 0, 0, P, 0, P, 0, 0, 0, },
                new int[] { 0, 0, 0, P, 0, P, 0, 0, P, 0, P, 0, 0, 0, },
                new int[] { 0, P, P, P, 0, P, P, P, P, 0, P, P, P, 0, },
                new int[] { P, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, P, },
                new int[] { 0, P, P, P, 0, P, P, P, P, 0, P, P, P, 0, },
                new int[] { 0, 0, 0, P, 0, P, 0, 0, P, 0, P, 0, 0, 0, },
                new int[] { 0, 0, 0, P, 0, P, 0, 0, P, 0, P, 0, 0, 0, },
                new int[] { 0, 0, 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, 0, }
        };
    }
}
