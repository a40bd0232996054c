/*
 * Supplies its superclass with a fixed 14 by 14 color grid through getDots and the constant 26
 * through getPixels; the constructor only forwards to the superclass. Its rows are the reversed
 * rows of the RedoImageView grid with the same three colors, so editing one grid without the other
 * breaks that mirror relation.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class UndoImageView extends ManualDotImageView {
    public UndoImageView(Context context, AttributeSet attrs) {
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
        // Same opaque pink as RedoImageView and ZoomImageView; the leading 0xFF byte is full
        // alpha.
        final int bo = 0xFFF06292;
        // Rebuilt on each call, so returned arrays are never shared between callers.
        return new int[][]{
                new int[]{b, b, b, b, b, bo, b, b, b, b, b, b, b, b},
                new int[]{b, b, b, b, bo, bo, b, b, b, b, b, b, b, b},
                new int[]{b, b, b, bo, w, bo, b, b, b, b, b, b, b, b},
                new int[]{b, b, bo, w, w, bo, bo, bo, bo, bo, bo, bo, b, b},
                new int[]{b, bo, w, w, w, w, w, w, w, w, w, w, bo, b},
                new int[]{bo, w, w, w, w, w, w, w, w, w, w, w, w, bo},
                new int[]{bo, w, w, w, w, w, w, w, w, w, w, w, w, bo},
                new int[]{b, bo, w, w, w, w, w, w, w, w, w, w, w, bo},
                new int[]{b, b, bo, w, w, bo, bo, bo, bo, bo, bo, bo, w, bo},
                new int[]{b, b, b, bo, w, bo, b, b, b, b, b, b, bo, bo},
                new int[]{b, b, b, b, bo, bo, b, b, b, b, bo, bo, bo, bo},
                new int[]{b, b, b, b, b, bo, b, b, b, b, bo, bo, bo, bo},
                new int[]{b, b, b, b, b, b, b, b, b, b, bo, bo, bo, b},
                new int[]{b, b, b, b, b, b, b, b, b, b, bo, bo, b, b}
        };
    }
}
