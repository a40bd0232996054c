/*
 * Minus icon as a 7 by 7 dot grid for DotMatrixView: a block filled with getB() with rounded
 * corners, where three zero cells in the middle row cut out a horizontal bar.
 */
package net.garvalor.norlalia.ui.draw.canvas.button;

import android.content.Context;
import android.util.AttributeSet;

import dotview.DotMatrixView;

public final class MinusStepper extends DotMatrixView {
    public MinusStepper(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPixels() {
        // Returns 7, the same as the number of rows and columns in the grid from getDots.
        return 7;
    }

    @Override
    public int[][] getDots() {
        // Rebuilt on each call. The zero corners of the first and last rows round the block, and
        // the zeros in row 3 at columns 2 to 4 form the bar.
        return new int[][]{
                {0, getB(), getB(), getB(), getB(), getB(), 0},
                {getB(), getB(), getB(), getB(), getB(), getB(), getB()},
                {getB(), getB(), getB(), getB(), getB(), getB(), getB()},
                {getB(), getB(), 0, 0, 0, getB(), getB()},
                {getB(), getB(), getB(), getB(), getB(), getB(), getB()},
                {getB(), getB(), getB(), getB(), getB(), getB(), getB()},
                {0, getB(), getB(), getB(), getB(), getB(), 0}
        };
    }
}
