/*
 * Bucket-shaped button icon, given to the DotMatrixView superclass as a grid of dot values, with
 * the public active flag choosing which value fills the set cells. setActive stores the flag and
 * then calls invalidate, so Android schedules a redraw that can pick up the other grid. Writing
 * the field directly changes what getDots returns but requests no redraw.
 */
package net.garvalor.norlalia.draw.common.customview.button;

import android.content.Context;
import android.util.AttributeSet;

import app.draw.controller.DotMatrixView;

public final class BucketButtonView extends DotMatrixView {
    /**
     * Public and mutable; assigning it directly skips the invalidate call that setActive makes, so
     * the icon may keep showing the old state until something else redraws the view.
     */
    public boolean active;

    public BucketButtonView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPixels() {
        // Fixed value 24 handed to the superclass; it is separate from the 14 by 14 size of the
        // arrays that getDots builds.
        return 24;
    }

    // Same bucket shape in both states; drawn with getP() while active, otherwise with getB().
    @Override
    public int[][] getDots() {
        // A fresh 14 by 14 array is built on every call, with 0 in each unset cell. Both branches
        // set the same positions, so switching state changes only the nonzero value.
        return this.active
                ? new int[][]{
                {0, 0, 0, 0, 0, 0, 0, 0, getP(), getP(), getP(), 0, 0, 0},
                {0, 0, 0, 0, 0, 0, getP(), getP(), 0, 0, 0, getP(), 0, 0},
                {0, 0, 0, 0, 0, getP(), 0, 0, getP(), getP(), 0, 0, getP(), 0},
                {0, 0, 0, 0, getP(), 0, 0, 0, 0, getP(), getP(), 0, getP(), 0},
                {0, 0, 0, getP(), 0, 0, 0, 0, 0, 0, getP(), 0, getP(), 0},
                {0, 0, getP(), 0, 0, 0, 0, 0, 0, 0, 0, getP(), 0, 0},
                {0, getP(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, getP(), 0},
                {getP(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, getP()},
                {getP(), getP(), getP(), 0, getP(), getP(), getP(), getP(), getP(), getP(), getP(), getP(), 0, getP()},
                {0, 0, 0, getP(), 0, getP(), getP(), getP(), getP(), getP(), getP(), 0, getP(), 0},
                {0, 0, 0, 0, getP(), 0, getP(), getP(), getP(), getP(), 0, getP(), 0, 0},
                {0, 0, 0, 0, 0, getP(), 0, getP(), getP(), 0, getP(), 0, 0, 0},
                {0, 0, 0, 0, 0, 0, getP(), 0, 0, getP(), 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, getP(), getP(), 0, 0, 0, 0, 0}
        } : new int[][]{
                {0, 0, 0, 0, 0, 0, 0, 0, getB(), getB(), getB(), 0, 0, 0},
                {0, 0, 0, 0, 0, 0, getB(), getB(), 0, 0, 0, getB(), 0, 0},
                {0, 0, 0, 0, 0, getB(), 0, 0, getB(), getB(), 0, 0, getB(), 0},
                {0, 0, 0, 0, getB(), 0, 0, 0, 0, getB(), getB(), 0, getB(), 0},
                {0, 0, 0, getB(), 0, 0, 0, 0, 0, 0, getB(), 0, getB(), 0},
                {0, 0, getB(), 0, 0, 0, 0, 0, 0, 0, 0, getB(), 0, 0},
                {0, getB(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, getB(), 0},
                {getB(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, getB()},
                {getB(), getB(), getB(), 0, getB(), getB(), getB(), getB(), getB(), getB(), getB(), getB(), 0, getB()},
                {0, 0, 0, getB(), 0, getB(), getB(), getB(), getB(), getB(), getB(), 0, getB(), 0},
                {0, 0, 0, 0, getB(), 0, getB(), getB(), getB(), getB(), 0, getB(), 0, 0},
                {0, 0, 0, 0, 0, getB(), 0, getB(), getB(), 0, getB(), 0, 0, 0},
                {0, 0, 0, 0, 0, 0, getB(), 0, 0, getB(), 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, getB(), getB(), 0, 0, 0, 0, 0}
        };
    }
    /**
     * The flag is written before invalidate so that the redraw reads the new state; setting the
     * same value again still invalidates the view.
     */
    public final void setActive(final boolean active) {
        this.active = active;

        this.invalidate();
    }
}
