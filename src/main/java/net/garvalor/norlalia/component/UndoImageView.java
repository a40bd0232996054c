/*
 * Supplies a fixed 14 by 14 dot pattern to ManualDotImageView, with getPixels reporting 26. The
 * grid is the left-right mirror of RedoImageView's grid, so cell [r][c] here equals cell [r][13 -
 * c] there.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class UndoImageView extends ManualDotImageView {
    public UndoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPixels() {
        // Kept equal to RedoImageView's value so the two mirrored icons are handled the same way
        // by the base class.
        return 26;
    }

    @Override
    public int[][] getDots() {
        // As in RedoImageView, p is read once per call and a new array is returned each time. Row
        // 0, for example, sets only index 5, where the redo grid sets only 13 - 5 = 8.
        final int p = Companion.getP();
        return new int[][] {
                {0, 0, 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, p, p, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, p, 0, p, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, p, 0, 0, p, p, p, p, p, p, p, 0, 0},
                {0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0},
                {p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p},
                {p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p},
                {0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p},
                {0, 0, p, 0, 0, p, p, p, p, p, p, p, 0, p},
                {0, 0, 0, p, 0, p, 0, 0, 0, 0, 0, 0, p, p},
                {0, 0, 0, 0, p, p, 0, 0, 0, 0, p, p, p, p},
                {0, 0, 0, 0, 0, p, 0, 0, 0, 0, p, p, p, p},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, p, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, 0, 0}
        };
    }
}
