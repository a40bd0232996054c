/*
 * Supplies a 14 by 14 lattice pattern to ManualDotImageView. P marks the outlines, W the bars, and
 * 0 the cells left unpainted.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ドット風grid
 */
public class GridImageView extends ManualDotImageView {

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[][] getDots() {
        final int l = P;
        final int w = W;
        final int e = 0;
        return new int[][]{
                {e,e,e,e,l,e,e,e,e,l,e,e,e,e},
                {e,e,e,l,w,l,e,e,l,w,l,e,e,e},
                {e,e,e,l,w,l,e,e,l,w,l,e,e,e},
                {e,l,l,l,w,l,l,l,l,w,l,l,l,e},
                {l,w,w,w,w,w,w,w,w,w,w,w,w,l},
                {e,l,l,l,w,l,l,l,l,w,l,l,l,e},
                {e,e,e,l,w,l,e,e,l,w,l,e,e,e},
                {e,e,e,l,w,l,e,e,l,w,l,e,e,e},
                {e,l,l,l,w,l,l,l,l,w,l,l,l,e},
                {l,w,w,w,w,w,w,w,w,w,w,w,w,l},
                {e,l,l,l,w,l,l,l,l,w,l,l,l,e},
                {e,e,e,l,w,l,e,e,l,w,l,e,e,e},
                {e,e,e,l,w,l,e,e,l,w,l,e,e,e},
                {e,e,e,e,l,e,e,e,e,l,e,e,e,e}
        };
    }

    @Override
    public int getPixels() {
        // The cell size is the shorter view side divided by 26. In a 260px view each cell is 10px,
        // so the 14-cell pattern spans 140px and sits centered.
        return 26;
    }
}
