/*
 * Plus icon as a 7 by 7 dot grid: a block with rounded corners filled with getB(), where zero
 * cells form a cross. The cross has three zeros across the middle row and one zero directly above
 * and below the centre. The icon matches MinusStepper except for those two vertical zeros.
 */
package net.garvalor.norlalia.ui.draw.canvas.button;

import android.content.Context;
import android.util.AttributeSet;

import dotview.DotMatrixView;

/**
 * view for canvas.
 */
public final class PlusButtonView extends DotMatrixView {
    public PlusButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPixels() {
        // Returns 7, matching the grid's row and column count.
        return 7;
    }

    @Override
    public int[][] getDots() {
        // A new array on each call; cell [3][3] is the centre, where the horizontal and vertical
        // strokes of the cross meet.
        return new int[][]{
                {0, getB(), getB(), getB(), getB(), getB(), 0},
                {getB(), getB(), getB(), getB(), getB(), getB(), getB()},
                {getB(), getB(), getB(), 0, getB(), getB(), getB()},
                {getB(), getB(), 0, 0, 0, getB(), getB()},
                {getB(), getB(), getB(), 0, getB(), getB(), getB()},
                {getB(), getB(), getB(), getB(), getB(), getB(), getB()},
                {0, getB(), getB(), getB(), getB(), getB(), 0}
        };
    }
}
