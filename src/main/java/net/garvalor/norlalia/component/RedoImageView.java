/*
 * Supplies a fixed dot pattern to the ManualDotImageView base. getPixels reports 26, and getDots
 * returns a 14 by 14 grid in which each cell is either 0 or the value from Companion.getP().
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class RedoImageView extends ManualDotImageView {
    public RedoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The 26 is a fixed constant. It does not depend on the grid, which has 14 rows of 14 cells.
     */
    @Override
    public int getPixels() {
        return 26;
    }

    @Override
    public int[][] getDots() {
        // p is read once per call, so every set cell holds the same value. A fresh array is built
        // on each call, so changing a returned grid does not affect later calls.
        final int p = Companion.getP();
        return new int[][] {
                {0, 0, 0, 0, 0, 0, 0, 0, p, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, p, p, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, p, 0, p, 0, 0, 0},
                {0, 0, p, p, p, p, p, p, p, 0, 0, p, 0, 0},
                {0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0},
                {p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p},
                {p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p},
                {p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0},
                {p, 0, p, p, p, p, p, p, p, 0, 0, p, 0, 0},
                {p, p, 0, 0, 0, 0, 0, 0, p, 0, p, 0, 0, 0},
                {p, p, p, p, 0, 0, 0, 0, p, p, 0, 0, 0, 0},
                {p, p, p, p, 0, 0, 0, 0, p, 0, 0, 0, 0, 0},
                {0, p, p, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, p, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
        };
    }
}
