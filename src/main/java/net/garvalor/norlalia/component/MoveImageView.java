/*
 * Defines a subclass of ManualDotImageView that returns a fixed 14x14 grid from getDots and 26
 * from getPixels; the constructor only delegates. The grid draws four outward-pointing arrowheads,
 * up, down, left and right, outlined in P with W interiors, around an empty center.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

public class MoveImageView extends ManualDotImageView {

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[][] getDots() {
        // Only this view among its siblings here also reads W, for the arrowhead interiors.
        final int P = Companion.getP();
        final int W = Companion.getW();
        // Each arrowhead narrows over three rows or columns toward the edge, e.g. the top one goes
        // from six P cells to a W pair to a P pair.
        return new int[][] {
                new int[] { 0, 0, 0, 0, 0, 0, P, P, 0, 0, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, 0, 0, P, W, W, P, 0, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, 0, P, P, P, P, P, P, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, },
                new int[] { 0, 0, P, 0, 0, 0, 0, 0, 0, 0, 0, P, 0, 0, },
                new int[] { 0, P, P, 0, 0, 0, 0, 0, 0, 0, 0, P, P, 0, },
                new int[] { P, W, P, 0, 0, 0, 0, 0, 0, 0, 0, P, W, P, },
                new int[] { P, W, P, 0, 0, 0, 0, 0, 0, 0, 0, P, W, P, },
                new int[] { 0, P, P, 0, 0, 0, 0, 0, 0, 0, 0, P, P, 0, },
                new int[] { 0, 0, P, 0, 0, 0, 0, 0, 0, 0, 0, P, 0, 0, },
                new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, 0, P, P, P, P, P, P, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, 0, 0, P, W, W, P, 0, 0, 0, 0, 0, },
                new int[] { 0, 0, 0, 0, 0, 0, P, P, 0, 0, 0, 0, 0, 0, } };
    }

    @Override
    public int getPixels() {
        return 26;
    }

}
