/*
 * Holds a private copy of a 2-D color grid. The constructor and getColorMap each copy the grid row
 * by row, so changing a passed-in or returned array never touches the stored one. equals compares
 * contents rather than identity.
 */
package net.garvalor.norlalia.models;

import java.util.Arrays;

public class Pixels {
    private int[][] mColorMap;

    public Pixels(int[][] colorMap) {
        mColorMap = copyColorMap(colorMap);
    }

    /**
     * This overloads rather than overrides Object.equals. Calls made through an Object reference,
     * and hash-based collections, still compare by reference.
     */
    public boolean equals(Pixels pixels) {
        boolean equal = mColorMap.length == pixels.mColorMap.length;
        // Compares row counts, then row by row. Two grids with no rows are equal.
        for (int i = 0; equal && i < mColorMap.length; i++) {
            if (!Arrays.equals(mColorMap[i], pixels.mColorMap[i])) {
                equal = false;
                break;
            }
        }
        return equal;
    }

    public int[][] getColorMap() {
        return copyColorMap(mColorMap);
    }

    /**
     * Copies each row separately, so ragged rows keep their own lengths.
     */
    private static int[][] copyColorMap(int[][] colorMap) {
        int[][] copyColorMap = new int[colorMap.length][];
        for (int i = 0; i < colorMap.length; i++) {
            copyColorMap[i] = Arrays.copyOf(colorMap[i], colorMap[i].length);
        }
        return copyColorMap;
    }
}
