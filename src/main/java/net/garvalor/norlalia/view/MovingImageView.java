/*
 * Gives ManualDotImageView a fixed cell pattern and size by overriding getDots and getPixels, and
 * the constructor only passes its arguments up. The cell positions match MoveImageView exactly,
 * and only the accent ARGB value in the nonzero cells differs.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.util.AttributeSet;

public class MovingImageView extends ManualDotImageView {

    public MovingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[][] getDots() {
        // Allocated fresh on every call, so edits a caller makes to the result never leak into
        // later calls. The 14 by 14 grid mirrors top to bottom, so row 1 equals row 12.
        return new int[][]{
                {0, 0, 0, 0, 0, 0, 0xFF5EBCF3, 0xFF5EBCF3, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0xFF5EBCF3, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF5EBCF3, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0xFF5EBCF3, 0xFF5EBCF3, 0xFF5EBCF3, 0xFF5EBCF3, 0xFF5EBCF3, 0xFF5EBCF3, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0xFF5EBCF3, 0, 0, 0, 0, 0, 0, 0, 0, 0xFF5EBCF3, 0, 0},
                {0, 0xFF5EBCF3, 0xFF5EBCF3, 0, 0, 0, 0, 0, 0, 0, 0, 0xFF5EBCF3, 0xFF5EBCF3, 0},
                {0xFF5EBCF3, 0xFFFFFFFF, 0xFF5EBCF3, 0, 0, 0, 0, 0, 0, 0, 0, 0xFF5EBCF3, 0xFFFFFFFF, 0xFF5EBCF3},
                {0xFF5EBCF3, 0xFFFFFFFF, 0xFF5EBCF3, 0, 0, 0, 0, 0, 0, 0, 0, 0xFF5EBCF3, 0xFFFFFFFF, 0xFF5EBCF3},
                {0, 0xFF5EBCF3, 0xFF5EBCF3, 0, 0, 0, 0, 0, 0, 0, 0, 0xFF5EBCF3, 0xFF5EBCF3, 0},
                {0, 0, 0xFF5EBCF3, 0, 0, 0, 0, 0, 0, 0, 0, 0xFF5EBCF3, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0xFF5EBCF3, 0xFF5EBCF3, 0xFF5EBCF3, 0xFF5EBCF3, 0xFF5EBCF3, 0xFF5EBCF3, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0xFF5EBCF3, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF5EBCF3, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0xFF5EBCF3, 0xFF5EBCF3, 0, 0, 0, 0, 0, 0},
        };
    }

    @Override
    public int getPixels() {
        // A fixed value, separate from the grid's 14 rows.
        return 26;
    }
}
