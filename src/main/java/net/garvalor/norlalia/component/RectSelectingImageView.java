/*
 * Supplies ManualDotImageView with a fixed 14 by 14 grid that uses only Companion.getB() and 0,
 * plus a constant of 24. Each corner holds the same outlined L shape inside a 5 by 5 block,
 * mirrored into place. Rows 5 to 8 and columns 5 to 8 stay 0 throughout.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class RectSelectingImageView extends ManualDotImageView {

    public RectSelectingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[][] getDots() {
        // Read row by row, the top-left block has getB() in all five columns, then at columns 0
        // and 4, then at 0 and 2 to 4, then at 0 and 2, then at 0 to 2. The other corners mirror
        // this, so row 13 equals row 0 and column 13 equals column 0.
        return new int[][]{
                {Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), 0, 0, 0, 0, Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB()},
                {Companion.getB(), 0, 0, 0, Companion.getB(), 0, 0, 0, 0, Companion.getB(), 0, 0, 0, Companion.getB()},
                {Companion.getB(), 0, Companion.getB(), Companion.getB(), Companion.getB(), 0, 0, 0, 0, Companion.getB(), Companion.getB(), Companion.getB(), 0, Companion.getB()},
                {Companion.getB(), 0, Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), 0, Companion.getB()},
                {Companion.getB(), Companion.getB(), Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), Companion.getB(), Companion.getB()},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {Companion.getB(), Companion.getB(), Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), Companion.getB(), Companion.getB()},
                {Companion.getB(), 0, Companion.getB(), 0, 0, 0, 0, 0, 0, 0, 0, Companion.getB(), 0, Companion.getB()},
                {Companion.getB(), 0, Companion.getB(), Companion.getB(), Companion.getB(), 0, 0, 0, 0, Companion.getB(), Companion.getB(), Companion.getB(), 0, Companion.getB()},
                {Companion.getB(), 0, 0, 0, Companion.getB(), 0, 0, 0, 0, Companion.getB(), 0, 0, 0, Companion.getB()},
                {Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), 0, 0, 0, 0, Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB(), Companion.getB()}
        };
    }

    /**
     * Returns a constant that does not depend on the grid or on the view's measured size.
     */
    @Override
    public int getPixels() {
        // Same constant as MovingImageView and ZoomImageView.
        return 24;
    }
}
