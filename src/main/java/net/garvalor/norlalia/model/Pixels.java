/*
 * Wraps a two-dimensional int color map and copies it on construction and on every read, so
 * neither the caller's array nor a returned array shares rows with the stored one.
 */
package net.garvalor.norlalia.model;

import java.util.Arrays;

public class Pixels {

    private int[][] mColorMap;

    public Pixels(int[][] pixels) {
        mColorMap = copyColorMap(pixels);
    }

    /**
     * Compares row by row with Arrays.equals, which checks both length and elements, and stops at
     * the first row that differs.
     */
    public boolean equals(Pixels pixels) {
        boolean equal = true;
        for (int i = 0; i < mColorMap.length; i++) {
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
     * Each inner row is copied on its own; copying only the outer array would leave both maps
     * sharing the same rows.
     */
    private static int[][] copyColorMap(int[][] colorMap) {
        int[][] result = new int[colorMap.length][];
        for (int i = 0; i < colorMap.length; i++) {
            result[i] = Arrays.copyOf(colorMap[i], colorMap[i].length);
        }
        return result;
    }
}
