/*
 * Sets up a dot-drawn button from two fixed grids of 11 rows by 31 columns, one for the normal
 * state and one for the pressed state, handed to DotButton through setDots and setPressedDots.
 * Both constructors run the same init, so a button inflated from XML and one created in code get
 * the same picture. Each cell holds either one of the small values 8 and 2 or one of three opaque
 * ARGB colors.
 */
package net.garvalor.norlalia.games.fish;

import android.content.Context;
import androidx.annotation.ColorInt;
import android.util.AttributeSet;

import net.garvalor.norlalia.view.DotButton;

public class FishButton extends DotButton {

    /**
     * Opaque ARGB colors used directly as cell values: A mostly fills the upper rows of the
     * picture, B a band around the middle, and C the lower rows.
     */
    @ColorInt
    private static final int A = 0xFFFC7C3F;
    @ColorInt
    private static final int B = 0xFFFFAB57;
    @ColorInt
    private static final int C = 0xFFFFCD6F;

    public FishButton(Context context) {
        super(context);
        init();
    }

    public FishButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Each inner array is one row of 31 cells, listed top to bottom.
        int[][] dots = {
                {8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8},
                {8, 8, 8, 8, 8, 8, 8, 2, 2, 2, 2, 8, 2, 2, 8, 2, 2, 2, 2, 8, 2, 2, 2, 2, 8, 8, 8, 8, 8, 8, 8},
                {8, 8, 8, 8, 2, 2, 2, A, A, A, A, 2, A, A, 2, A, A, A, A, 2, A, A, 2, A, 2, 2, 8, 2, 2, 2, 8},
                {8, 8, 2, 2, A, A, 2, A, A, A, A, 2, A, A, 2, A, A, A, A, 2, A, A, 2, A, 2, A, 2, A, A, A, 2},
                {8, 2, A, A, A, A, 2, A, A, A, A, 2, A, A, 2, A, A, A, A, 2, A, A, 2, A, 2, A, A, A, A, 2, 8},
                {2, A, A, A, 2, A, 2, A, B, 2, 2, 2, B, A, 2, A, B, 2, 2, 2, B, A, B, A, 2, A, A, A, 2, 8, 8},
                {8, 2, B, B, B, B, 2, B, A, B, A, 2, A, B, 2, B, A, B, A, 2, A, B, A, B, 2, B, B, B, B, 2, 8},
                {8, 8, 2, 2, C, C, 2, C, B, 2, 2, 2, B, C, 2, 2, 2, C, B, 2, B, C, 2, C, 2, C, 2, C, C, C, 2},
                {8, 8, 8, 8, 2, 2, 2, C, C, 2, 2, 2, C, C, 2, C, C, C, C, 2, C, C, 2, C, 2, 2, 8, 2, 2, 2, 8},
                {8, 8, 8, 8, 8, 8, 8, 2, 2, 8, 8, 8, 2, 2, 8, 2, 2, 2, 2, 8, 2, 2, 2, 2, 8, 8, 8, 8, 8, 8, 8},
                {8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8}
        };
        // The two grids are separate arrays, so editing one picture leaves the other unchanged.
        setDots(dots);

        // Same picture shifted down by one row
        int[][] pressedDots = {
                {8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8},
                {8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8},
                {8, 8, 8, 8, 8, 8, 8, 2, 2, 2, 2, 8, 2, 2, 8, 2, 2, 2, 2, 8, 2, 2, 2, 2, 8, 8, 8, 8, 8, 8, 8},
                {8, 8, 8, 8, 2, 2, 2, A, A, A, A, 2, A, A, 2, A, A, A, A, 2, A, A, 2, A, 2, 2, 8, 2, 2, 2, 8},
                {8, 8, 2, 2, A, A, 2, A, A, A, A, 2, A, A, 2, A, A, A, A, 2, A, A, 2, A, 2, A, 2, A, A, A, 2},
                {8, 2, A, A, A, A, 2, A, A, A, A, 2, A, A, 2, A, A, A, A, 2, A, A, 2, A, 2, A, A, A, A, 2, 8},
                {2, A, A, A, 2, A, 2, A, B, 2, 2, 2, B, A, 2, A, B, 2, 2, 2, B, A, B, A, 2, A, A, A, 2, 8, 8},
                {8, 2, B, B, B, B, 2, B, A, B, A, 2, A, B, 2, B, A, B, A, 2, A, B, A, B, 2, B, B, B, B, 2, 8},
                {8, 8, 2, 2, C, C, 2, C, B, 2, 2, 2, B, C, 2, 2, 2, C, B, 2, B, C, 2, C, 2, C, 2, C, C, C, 2},
                {8, 8, 8, 8, 2, 2, 2, C, C, 2, 2, 2, C, C, 2, C, C, C, C, 2, C, C, 2, C, 2, 2, 8, 2, 2, 2, 8},
                {8, 8, 8, 8, 8, 8, 8, 2, 2, 8, 8, 8, 2, 2, 8, 2, 2, 2, 2, 8, 2, 2, 2, 2, 8, 8, 8, 8, 8, 8, 8}
        };
        // The pressed grid drops the normal grid's blank last row to make room for its added blank
        // first row, so it stays 11 by 31 and the picture appears to sink by one cell when
        // pressed.
        setPressedDots(pressedDots);
    }
}
