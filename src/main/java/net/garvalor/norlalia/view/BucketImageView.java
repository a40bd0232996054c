/*
 * Supplies a fixed 14 by 14 dot picture to ManualDotImageView by overriding getDots and getPixels.
 * The grid array is built anew on each getDots call.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.util.AttributeSet;

public class BucketImageView extends ManualDotImageView {

    /**
     * Colors are packed ARGB: W and O have full alpha, while x has zero alpha and so marks
     * transparent cells.
     */
    private static final int W = 0xFFF06292;
    private static final int O = 0xffffffff;
    private static final int x = 0x000000;


    public BucketImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // @formatter:off
    @Override
    public int[][] getDots() {
        int[][] dots = {
                {x, x, x, x, x, x, x, x, W, W, W, x, x, x},
                {x, x, x, x, x, x, W, W, O, O, O, W, x, x},
                {x, x, x, x, x, W, O, O, W, W, O, O, W, x},
                {x, x, x, x, W, O, O, O, O, W, W, O, W, x},
                {x, x, x, W, O, O, O, O, O, O, W, O, W, x},
                {x, x, W, O, O, O, O, O, O, O, O, W, x, x},
                {x, W, O, O, O, O, O, O, O, O, O, O, W, x},
                {W, O, O, O, O, O, O, O, O, O, O, O, O, W},
                {W, W, W, O, W, W, W, W, W, W, W, W, O, W},
                {x, x, x, W, O, W, W, W, W, W, W, O, W, x},
                {x, x, x, x, W, O, W, W, W, W, O, W, x, x},
                {x, x, x, x, x, W, O, W, W, O, W, x, x, x},
                {x, x, x, x, x, x, W, O, O, W, x, x, x, x},
                {x, x, x, x, x, x, x, W, W, x, x, x, x, x},
        };

        return dots;
    }

    @Override
    public int getPixels() {
        // Returns the fixed value 26 to the parent class; the dot grid itself is 14 cells wide.
        return 26;
    }
}
// @formatter:on
