/*
 * Orders colors by hue, then saturation, then value, ignoring alpha.
 */
package net.garvalor.norlalia.utils;

import android.graphics.Color;

import java.util.Comparator;

public class ColorComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer c1, Integer c2) {
        // Masks the red, green and blue bytes and drops the alpha byte. For example, 0xFF336699
        // gives r=0x33, g=0x66, b=0x99.
        int r1 = (c1 >> 16) & 0xff;
        int g1 = (c1 >> 8) & 0xff;
        int b1 = (c1 >> 0) & 0xff;
        int r2 = (c2 >> 16) & 0xff;
        int g2 = (c2 >> 8) & 0xff;
        int b2 = (c2 >> 0) & 0xff;
        float[] hsv1 = new float[3];
        float[] hsv2 = new float[3];
        Color.RGBToHSV(r1, g1, b1, hsv1);
        Color.RGBToHSV(r2, g2, b2, hsv2);
        // When hue, saturation and value all match, the result is 0, so colors differing only in
        // alpha compare as equal.
        return (hsv1[0] < hsv2[0] ? -1 : (hsv1[0] > hsv2[0] ? 1 : (hsv1[1] < hsv2[1]
                ? -1 : (hsv1[1] > hsv2[1] ? 1 : (hsv1[2] < hsv2[2] ? -1 : (hsv1[2] > hsv2[2] ? 1 : 0))))));
    }
}
