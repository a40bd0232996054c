/*
 * Supplies ManualDotImageView with a fixed cell pattern and size through its getDots and getPixels
 * overrides, and the constructor only forwards its arguments. It uses the same accent ARGB value
 * as MoveImageView but places its nonzero cells differently.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.util.AttributeSet;

public class RectSelectImageView extends ManualDotImageView {

    public RectSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[][] getDots() {
        // Allocated anew on each call. The 14 by 14 grid is symmetric both ways: row 0 equals row
        // 13, and each row reads the same reversed. Rows 5 to 8 hold only zeros.
        return new int[][]{
                {0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292},
                {0xFFF06292, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFF06292, 0, 0, 0, 0, 0xFFF06292, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFF06292},
                {0xFFF06292, 0xFFFFFFFF, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFFFFFFF, 0xFFF06292},
                {0xFFF06292, 0xFFFFFFFF, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFFFFFFF, 0xFFF06292},
                {0xFFF06292, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0xFFF06292},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0xFFF06292, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0xFFF06292},
                {0xFFF06292, 0xFFFFFFFF, 0xFFF06292, 0, 0, 0, 0, 0, 0, 0, 0, 0xFFF06292, 0xFFFFFFFF, 0xFFF06292},
                {0xFFF06292, 0xFFFFFFFF, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFFFFFFF, 0xFFF06292},
                {0xFFF06292, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFF06292, 0, 0, 0, 0, 0xFFF06292, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFF06292},
                {0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0, 0, 0, 0, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292, 0xFFF06292},
        };
    }

    @Override
    public int getPixels() {
        // Fixed at 26, as in the other two ManualDotImageView subclasses here, and independent of
        // the grid's 14 rows.
        return 26;
    }
}
