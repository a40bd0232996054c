/*
 * Supplies ManualDotImageView with a fixed 14 by 14 grid and a constant of 24, and holds no state.
 * The grid draws four marks with getB() outlines and getW() insides, one at the middle of each
 * edge and each narrowing toward that edge, around an empty center.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class MovingImageView extends ManualDotImageView {
    public MovingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new array is returned on each call. Plain 0 fills every cell outside the marks, and rows 3
     * to 10 stay 0 between columns 3 and 10.
     */
    @Override
    public int[][] getDots() {
        // The grid is mirror-symmetric top to bottom and left to right, so row 13 repeats row 0
        // and column 13 repeats column 0; an edit that keeps the shape has to change both halves.
        return new int[][]{
                {0, 0, 0, 0, 0, 0, Companion.getB(), Companion.getB(), 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, Companion.getB(), Companion.getW(), Companion.getW(), Companion.getB(), 0, 0, 0, 0, 0},
                {0, 0, 0, 0, Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), 0, 0},
                {0, Companion.getB(), Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), Companion.getB(), 0},
                {Companion.getB(), Companion.getW(), Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), Companion.getW(), Companion.getB()},
                {Companion.getB(), Companion.getW(), Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), Companion.getW(), Companion.getB()},
                {0, Companion.getB(), Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), Companion.getB(), 0},
                {0, 0, Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), 0, 0, 0, 0},
                {0, 0, 0, 0, 0, Companion.getB(), Companion.getW(), Companion.getW(), Companion.getB(), 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, Companion.getB(), Companion.getB(), 0, 0, 0, 0, 0, 0}
        };
    }

    @Override
    public int getPixels() {
        // The same constant that the other 14 by 14 views in this package return.
        return 24;
    }
}
