/*
 * Supplies a fixed dot grid and a constant size to ManualDotImageView through its two overrides,
 * and holds no state of its own. The grid has fifteen rows of fourteen entries. They form five
 * bands of three rows that alternate between the value of Companion.getP() and that of
 * Companion.getT(), starting and ending with getP().
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Uses the base class's behavior for everything except the grid and the size returned below.
 */
public class DrawerImageView extends ManualDotImageView {

    /**
     * Only the context-and-attributes constructor exists, which is the form Android's layout
     * inflater calls, so this view cannot be created in code from a Context alone.
     */
    public DrawerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a new array on every call and invokes the Companion getters 210 times, so a caller
     * that edits the returned rows cannot change what later calls return.
     */
    @Override
    public int[][] getDots() {
        // Row r uses getT() when r / 3 is odd and getP() otherwise. Rows 0 to 2 give 0 and rows 3
        // to 5 give 1, so rows 3 to 5 and 9 to 11 hold getT() and the other nine rows hold getP().
        // Every row repeats one value across all 14 columns. The 15 rows make this grid one row
        // taller than the 14 by 14 grids of the other views in this package.
        return new int[][]{
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                },
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                },
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                },
                {
                        Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT()
                },
                {
                        Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT()
                },
                {
                        Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT()
                },
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                },
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                },
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                },
                {
                        Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT()
                },
                {
                        Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT()
                },
                {
                        Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT(), Companion.getT()
                },
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                },
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                },
                {
                        Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP(), Companion.getP()
                }
        };
    }

    /**
     * Returns a constant that does not depend on the grid or on the view's measured size.
     */
    @Override
    public int getPixels() {
        // Half the 24 that the other ManualDotImageView subclasses in this package return.
        return 12;
    }
}
