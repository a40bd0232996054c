package app.draw.data

import android.graphics.Bitmap
import java.io.File

/**
 * Writes a drawing's image to a temporary PNG file.
 */
object DrawImageFileCreator {
    fun create(bitmap: Bitmap): File {
        val file = File.createTempFile("draw", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
