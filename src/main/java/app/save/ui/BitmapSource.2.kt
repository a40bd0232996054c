/*
 * Exposes a Bitmap through a single read-only property.
 */
package app.save.ui

import android.graphics.Bitmap

interface BitmapSource {
    val bitmap: Bitmap
}
