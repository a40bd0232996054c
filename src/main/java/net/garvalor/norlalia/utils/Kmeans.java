package net.garvalor.norlalia.utils;

import android.graphics.Bitmap;

/**
 * Reduces an image to a few colours with k-means over its RGB pixels.
 */
public class Kmeans {
    private static final int K = 16;
    private static final int ITERATIONS = 10;

    /**
     * Returns a copy of image whose pixels are each replaced by the nearest of at most 16 cluster
     * colours (opaque).
     */
    public static Bitmap test(Bitmap image) {
        final int w = image.getWidth();
        final int h = image.getHeight();
        final int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        // The clusters start from the first distinct colours in pixel order, so an image of at
        // most 16 colours comes back unchanged.
        final java.util.LinkedHashSet<Integer> seeds = new java.util.LinkedHashSet<>();
        for (int i = 0; i < pixels.length && seeds.size() < K; i++) {
            seeds.add(pixels[i] | 0xff000000);
        }
        final int k = seeds.size();
        final float[][] centers = new float[k][];
        int seed = 0;
        for (int color : seeds) {
            centers[seed++] = rgb(color);
        }
        final int[] labels = new int[pixels.length];
        for (int it = 0; it < ITERATIONS; it++) {
            final float[][] sums = new float[k][4];
            for (int i = 0; i < pixels.length; i++) {
                final float[] p = rgb(pixels[i]);
                int best = 0;
                float bestDistance = Float.MAX_VALUE;
                for (int c = 0; c < k; c++) {
                    final float dr = p[0] - centers[c][0], dg = p[1] - centers[c][1], db = p[2] - centers[c][2];
                    final float d = dr * dr + dg * dg + db * db;
                    if (d < bestDistance) {
                        bestDistance = d;
                        best = c;
                    }
                }
                labels[i] = best;
                sums[best][0] += p[0];
                sums[best][1] += p[1];
                sums[best][2] += p[2];
                sums[best][3]++;
            }
            for (int c = 0; c < k; c++) {
                if (sums[c][3] > 0) {
                    centers[c] = new float[]{sums[c][0] / sums[c][3], sums[c][1] / sums[c][3], sums[c][2] / sums[c][3]};
                }
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            final float[] c = centers[labels[i]];
            pixels[i] = 0xff000000 | (Math.round(c[0]) << 16) | (Math.round(c[1]) << 8) | Math.round(c[2]);
        }
        final Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static float[] rgb(int color) {
        return new float[]{(color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff};
    }
}
