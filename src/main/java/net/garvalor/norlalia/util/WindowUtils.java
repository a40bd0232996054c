/*
 * Each getter fills a fresh DisplayMetrics from the activity's default display and returns one
 * field as a float: the width or height in pixels, or the density as the scale.
 */
package net.garvalor.norlalia.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the activity's display in pixels.
 */
public class WindowUtils {
    public static float getWidth(Activity activity) {
        return displayMetrics(activity).widthPixels;
    }

    public static float getHeight(Activity activity) {
        return displayMetrics(activity).heightPixels;
    }

    public static float getScale(Activity activity) {
        return displayMetrics(activity).density;
    }

    /**
     * A new DisplayMetrics is filled on every call, so each getter reads the display as it is at
     * that moment.
     */
    private static DisplayMetrics displayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
