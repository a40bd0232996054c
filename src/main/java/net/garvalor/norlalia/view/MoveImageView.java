/*
 * Supplies ManualDotImageView with a fixed cell pattern and size through its getDots and getPixels
 * overrides, and the constructor only forwards its arguments. MovingImageView has the same cell
 * layout and differs only in the accent ARGB value used for its nonzero cells.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.util.AttributeSet;

public class MoveImageView extends ManualDotImageView {

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[][] getDots() {
        // Builds a new 14 by 14 array on each call, so a caller that edits the result cannot
        // change later calls. Cells hold ARGB ints, and the rows mirror top to bottom, so row 0
        // equals row 13.
        return new int[][]{
                {0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0xFFF06292, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFF06292, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0, 0},
                {0, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0},
                {0xFFF06292, 0xFFFFFFFF, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFFFFFFF, 0xFFF06292},
                {0xFFF06292, 0xFFFFFFFF, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFFFFFFF, 0xFFF06292},
                {0, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0},
                {0, 0, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0xFFF06292, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFF06292, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0, 0},
        };
    }

    @Override
    public int getPixels() {
        // A constant that does not depend on the 14 rows returned by getDots.
        return 26;
    }
}
