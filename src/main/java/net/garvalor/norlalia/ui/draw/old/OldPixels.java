/*
 * Holds its own copy of a 2D color map. Each row is copied on construction and again on every
 * read, so neither the caller's array nor a returned one can alter the stored snapshot.
 */
package net.garvalor.norlalia.ui.draw.old;

import java.util.Arrays;

public class OldPixels {

    private int[][] mColorMap;

    public OldPixels(int[][] colorMap) {
        this.mColorMap = copyColorMap(colorMap);
    }

    private static int[][] copyColorMap(int[][] colorMap) {
        int[][] newArray = new int[colorMap.length][];
        for (int i = 0; i < colorMap.length; i++) {
            newArray[i] = Arrays.copyOf(colorMap[i], colorMap[i].length);
        }
        return newArray;
    }

    /**
     * Compares row by row up to this map's row count and stops at the first differing row. The
     * other map needs at least as many rows, and any extra rows it has are not compared.
     */
    public boolean equals(OldPixels pixels) {
        boolean result = true;
        for (int i = 0; i < mColorMap.length; i++) {
            if (!Arrays.equals(mColorMap[i], pixels.mColorMap[i])) {
                result = false;
                break;
            }
        }
        return result;
    }

    public int[][] getColorMap() {
        return copyColorMap(mColorMap);
    }
}
