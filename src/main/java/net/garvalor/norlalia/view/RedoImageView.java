/*
 * Supplies its superclass with a fixed 14 by 14 grid of colors through getDots and the constant 26
 * through getPixels, in the same way as UndoImageView. The grid uses transparent, white and an
 * opaque pink, and each of its rows is the reverse of the matching row in UndoImageView, so the
 * two grids are left-to-right mirror images.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class RedoImageView extends ManualDotImageView {
    public RedoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPixels() {
        return 26;
    }

    @Override
    public int[][] getDots() {
        final int b = Color.TRANSPARENT;
        final int w = Color.WHITE;
        final int bo = 0xFFF06292;
        // Each call allocates a new array, so a caller may modify the result freely.
        return new int[][]{
                new int[]{b, b, b, b, b, b, b, b, bo, b, b, b, b, b},
                new int[]{b, b, b, b, b, b, b, b, bo, bo, b, b, b, b},
                new int[]{b, b, b, b, b, b, b, b, bo, w, bo, b, b, b},
                new int[]{b, b, bo, bo, bo, bo, bo, bo, bo, w, w, bo, b, b},
                new int[]{b, bo, w, w, w, w, w, w, w, w, w, w, bo, b},
                new int[]{bo, w, w, w, w, w, w, w, w, w, w, w, w, bo},
                new int[]{bo, w, w, w, w, w, w, w, w, w, w, w, w, bo},
                new int[]{bo, w, w, w, w, w, w, w, w, w, w, w, bo, b},
                new int[]{bo, w, bo, bo, bo, bo, bo, bo, bo, w, w, bo, b, b},
                new int[]{bo, bo, b, b, b, b, b, b, bo, w, bo, b, b, b},
                new int[]{bo, bo, bo, bo, b, b, b, b, bo, bo, b, b, b, b},
                new int[]{bo, bo, bo, bo, b, b, b, b, bo, b, b, b, b, b},
                new int[]{b, bo, bo, bo, b, b, b, b, b, b, b, b, b, b},
                new int[]{b, b, bo, bo, b, b, b, b, b, b, b, b, b, b}
        };
    }
}
