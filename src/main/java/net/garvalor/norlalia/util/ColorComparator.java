/*
 * Orders packed colors by hue, then saturation, then brightness, each ascending, using Android's
 * RGB-to-HSV conversion. Alpha bits are masked off, so colors that differ only in alpha compare
 * equal.
 */
package net.garvalor.norlalia.util;

import android.graphics.Color;

import java.util.Comparator;

public class ColorComparator implements Comparator<Integer> {

    @Override
    public int compare(Integer lhs, Integer rhs) {

        int lr = (lhs >> 16) & 255;
        int lg = (lhs >> 8) & 255;
        int lb = (lhs >> 0) & 255;

        int rr = (rhs >> 16) & 255;
        int rg = (rhs >> 8) & 255;
        int rb = (rhs >> 0) & 255;

        float[] lHsv = new float[3];
        float[] rHsv = new float[3];

        Color.RGBToHSV(lr, lg, lb, lHsv);
        Color.RGBToHSV(rr, rg, rb, rHsv);

        // Red (hue 0) sorts before green (hue 120), whatever their saturation or brightness.
        if (lHsv[0] < rHsv[0]) return -1;
        if (lHsv[0] > rHsv[0]) return 1;
        if (lHsv[1] < rHsv[1]) return -1;
        if (lHsv[1] > rHsv[1]) return 1;
        if (lHsv[2] < rHsv[2]) return -1;
        if (lHsv[2] > rHsv[2]) return 1;
        return 0;
    }
}
