/*
 * Describes a source that may or may not yield a bitmap when asked.
 */
package app.save.ui

import android.graphics.Bitmap

internal interface BitmapSource {
    fun getBitmap(): Bitmap?
}
