/*
 * Gives the screen width and an integer nearest-neighbour enlargement for sprites.
 */
package net.garvalor.norlalia.games;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class GameUtils {
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static Bitmap scaleBitmap(Bitmap source, int scale) {
        int oldWidth = source.getWidth();
        int oldHeight = source.getHeight();
        int[] oldPixels = new int[oldWidth * oldHeight];
        source.getPixels(oldPixels, 0, oldWidth, 0, 0, oldWidth, oldHeight);

        int newWidth = oldWidth * scale;
        int newHeight = oldHeight * scale;
        int[] newPixels = new int[newWidth * newHeight];
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        for (int y = 0; y < newHeight; y++) {
            for (int x = 0; x < newWidth; x++) {
                // Each source pixel fills a scale-by-scale block; with scale 3, target (7, 4)
                // reads source (2, 1). scale must be at least 1, and the result is ARGB_8888
                // whatever the source format.
                newPixels[y * newWidth + x] = oldPixels[((y / scale) * oldWidth) + (x / scale)];
            }
        }

        newBitmap.setPixels(newPixels, 0, newWidth, 0, 0, newWidth, newHeight);
        return newBitmap;
    }
}
