/*
 * Supplies ManualDotImageView with a fixed 14 by 14 grid and a constant of 24. The upper-left 9 by
 * 9 area holds a round getP() outline filled with getW(), crossed by a getP() plus sign centered
 * on row 4, column 4. A diagonal getP() band runs from row 8 down to the bottom-right corner.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class ZoomImageView extends ManualDotImageView {
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The trailing comma after the last row is legal in a Java array initializer and adds no row,
     * so the grid still has 14 rows.
     */
    @Override
    public int[][] getDots() {
        // The band starts as columns 8 to 9 on row 8, then covers three entries per row while
        // shifting one column right each row, and ends as columns 12 to 13 on row 13. The plus
        // sign fills row 4 from column 2 to 6 and column 4 from row 2 to 6, which leaves getW() at
        // columns 1 and 7 of row 4 between the sign and the outline.
        return new int[][]{
                {0, 0, Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), 0, 0, 0, 0, 0, 0, 0},
                {0, Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), 0, 0, 0, 0, 0, 0},
                {Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), 0, 0, 0, 0, 0},
                {Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), 0, 0, 0, 0, 0},
                {Companion.getP(), Companion.getW(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getW(), Companion.getP(), 0, 0, 0, 0, 0},
                {Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), 0, 0, 0, 0, 0},
                {Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), 0, 0, 0, 0, 0},
                {0, Companion.getP(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getW(), Companion.getP(), 0, 0, 0, 0, 0, 0},
                {0, 0, Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), 0, Companion.getP(), Companion.getP(), 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, Companion.getP(), Companion.getP(), Companion.getP(), 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, Companion.getP(), Companion.getP(), Companion.getP(), 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, Companion.getP(), Companion.getP(), Companion.getP(), 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, Companion.getP(), Companion.getP(), Companion.getP()},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, Companion.getP(), Companion.getP()},
        };
    }

    /**
     * Same constant as the other 14 by 14 views in this package.
     */
    @Override
    public int getPixels() {
        return 24;
    }
}
