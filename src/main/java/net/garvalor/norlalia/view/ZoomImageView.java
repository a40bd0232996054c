/*
 * Supplies its superclass with a fixed 14 by 14 color grid through getDots and the constant 26
 * through getPixels; the constructor only forwards to the superclass. The grid uses transparent,
 * white and the opaque pink shared with the undo and redo views, so a change to that color should
 * be made in all three to keep them matching.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class ZoomImageView extends ManualDotImageView {
    public ZoomImageView(Context context, AttributeSet attrs) {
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
        // Each of the 14 rows holds 14 entries, and a new array is returned on every call.
        return new int[][]{
                new int[]{b, b, bo, bo, bo, bo, bo, b, b, b, b, b, b, b},
                new int[]{b, bo, w, w, w, w, w, bo, b, b, b, b, b, b},
                new int[]{bo, w, w, w, bo, w, w, w, bo, b, b, b, b, b},
                new int[]{bo, w, w, w, bo, w, w, w, bo, b, b, b, b, b},
                new int[]{bo, w, bo, bo, bo, bo, bo, w, bo, b, b, b, b, b},
                new int[]{bo, w, w, w, bo, w, w, w, bo, b, b, b, b, b},
                new int[]{bo, w, w, w, bo, w, w, w, bo, b, b, b, b, b},
                new int[]{b, bo, w, w, w, w, w, bo, b, b, b, b, b, b},
                new int[]{b, b, bo, bo, bo, bo, bo, b, bo, bo, b, b, b, b},
                new int[]{b, b, b, b, b, b, b, b, bo, bo, bo, b, b, b},
                new int[]{b, b, b, b, b, b, b, b, b, bo, bo, bo, b, b},
                new int[]{b, b, b, b, b, b, b, b, b, b, bo, bo, bo, b},
                new int[]{b, b, b, b, b, b, b, b, b, b, b, bo, bo, bo},
                new int[]{b, b, b, b, b, b, b, b, b, b, b, b, bo, bo}
        };
    }
}
