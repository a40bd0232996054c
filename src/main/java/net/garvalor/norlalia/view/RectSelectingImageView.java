/*
 * Supplies its superclass with a fixed 14 by 14 grid of colors through getDots and the constant 26
 * through getPixels; the constructor only forwards to the superclass. The grid mixes transparent,
 * white and one opaque blue cell color and is mirror-symmetric both left to right and top to
 * bottom, with rows 5 to 8 fully transparent.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class RectSelectingImageView extends ManualDotImageView {
    public RectSelectingImageView(Context context, AttributeSet attrs) {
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
        final int bo = 0xFF5EBCF3;
        // Builds a fresh array on every call, so changing a returned grid never alters the one
        // handed out next.
        return new int[][]{
                new int[]{bo, bo, bo, bo, bo, b, b, b, b, bo, bo, bo, bo, bo},
                new int[]{bo, w, w, w, bo, b, b, b, b, bo, w, w, w, bo},
                new int[]{bo, w, bo, bo, bo, b, b, b, b, bo, bo, bo, w, bo},
                new int[]{bo, w, bo, b, b, b, b, b, b, b, b, bo, w, bo},
                new int[]{bo, bo, bo, b, b, b, b, b, b, b, b, bo, bo, bo},
                new int[]{b, b, b, b, b, b, b, b, b, b, b, b, b, b},
                new int[]{b, b, b, b, b, b, b, b, b, b, b, b, b, b},
                new int[]{b, b, b, b, b, b, b, b, b, b, b, b, b, b},
                new int[]{b, b, b, b, b, b, b, b, b, b, b, b, b, b},
                new int[]{bo, bo, bo, b, b, b, b, b, b, b, b, bo, bo, bo},
                new int[]{bo, w, bo, b, b, b, b, b, b, b, b, bo, w, bo},
                new int[]{bo, w, bo, bo, bo, b, b, b, b, bo, bo, bo, w, bo},
                new int[]{bo, w, w, w, bo, b, b, b, b, bo, w, w, w, bo},
                new int[]{bo, bo, bo, bo, bo, b, b, b, b, bo, bo, bo, bo, bo}
        };
    }
}
