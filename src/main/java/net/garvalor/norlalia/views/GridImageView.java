/*
 * Image view subclass that only supplies data to ManualDotImageView: a fixed 14 by 14 grid of ARGB
 * color ints and a constant from getPixels.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.util.AttributeSet;

public class GridImageView extends ManualDotImageView {

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[][] getDots() {
        int M = 0xFFFFFFFF;
        int P = 0xFFF06292;
        return new int[][] {
                { 0, 0, 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, 0 },
                { 0, 0, 0, P, M, P, 0, 0, P, M, P, 0, 0, 0 },
                { 0, 0, 0, P, M, P, 0, 0, P, M, P, 0, 0, 0 },
                { 0, P, P, P, M, P, P, P, P, M, P, P, P, 0 },
                { P, M, M, M, M, M, M, M, M, M, M, M, M, P },
                { 0, P, P, P, M, P, P, P, P, M, P, P, P, 0 },
                { 0, 0, 0, P, M, P, 0, 0, P, M, P, 0, 0, 0 },
                { 0, 0, 0, P, M, P, 0, 0, P, M, P, 0, 0, 0 },
                { 0, P, P, P, M, P, P, P, P, M, P, P, P, 0 },
                { P, M, M, M, M, M, M, M, M, M, M, M, M, P },
                { 0, P, P, P, M, P, P, P, P, M, P, P, P, 0 },
                { 0, 0, 0, P, M, P, 0, 0, P, M, P, 0, 0, 0 },
                { 0, 0, 0, P, M, P, 0, 0, P, M, P, 0, 0, 0 },
                { 0, 0, 0, 0, P, 0, 0, 0, 0, P, 0, 0, 0, 0 },
        };
    }

    @Override
    public int getPixels() {
        return 26;
    }

}
