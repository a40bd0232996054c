/*
 * Callback that receives the bitmap when the save button is pressed.
 */
package app.almedor

import android.graphics.Bitmap

interface AlmeDorInput {
    fun saveBitmap(bitmap: Bitmap)
}
