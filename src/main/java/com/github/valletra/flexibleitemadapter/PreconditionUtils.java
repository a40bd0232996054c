/*
 * Argument checks that, on failure, only log an error under the Preconditions tag and never throw;
 * checkNotNull returns its argument unchanged.
 */
package com.github.valletra.flexibleitemadapter;

import android.util.Log;

public class PreconditionUtils {
    private static final String TAG = "Preconditions";

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            Log.e(TAG, "checkNotNull");
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            Log.e(TAG, "checkArgument");
        }
    }
}
