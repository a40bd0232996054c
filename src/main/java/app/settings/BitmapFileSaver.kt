/*
 * Contract for writing a bitmap to a file, returning the file or null.
 */
package app.settings

import android.graphics.Bitmap
import java.io.File

interface BitmapFileSaver {
    fun saveBitmapNamed(image: Bitmap, name: String): File?
    fun saveBitmap(image: Bitmap): File?
}
