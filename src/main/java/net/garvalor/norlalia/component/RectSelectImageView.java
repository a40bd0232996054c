/*
 * Defines a subclass of ManualDotImageView that returns 26 from getPixels and a fixed 14x14
 * single-color grid from getDots; the constructor only delegates. The grid has four corner
 * brackets, each a 5x5 hooked stroke, arranged around a blank middle band at rows 5–8.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class RectSelectImageView extends ManualDotImageView {

    public RectSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[][] getDots() {
        final int P = Companion.getP();
        // The pattern is mirrored both horizontally and vertically, so each corner is a flipped
        // copy of the top-left bracket.
        return new int[][] {
        new int[] {P, P, P, P, P, 0, 0, 0, 0, P, P, P, P, P,},
        new int[] {P, 0, 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, P,},
        new int[] {P, 0, P, P, P, 0, 0, 0, 0, P, P, P, 0, P,},
        new int[] {P, 0, P, 0, 0, 0, 0, 0, 0, 0, 0, P, 0, P,},
        new int[] {P, P, P, 0, 0, 0, 0, 0, 0, 0, 0, P, P, P,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,},
        new int[] {P, P, P, 0, 0, 0, 0, 0, 0, 0, 0, P, P, P,},
        new int[] {P, 0, P, 0, 0, 0, 0, 0, 0, 0, 0, P, 0, P,},
        new int[] {P, 0, P, P, P, 0, 0, 0, 0, P, P, P, 0, P,},
        new int[] {P, 0, 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, P,},
        new int[] {P, P, P, P, P, 0, 0, 0, 0, P, P, P, P, P,},};
    }

    @Override
    public int getPixels() {
        return 26;
    }


}
