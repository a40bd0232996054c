/*
 * Saves a Bitmap as a full-quality PNG in the app cache directory under a timestamped name. It
 * then asks the media scanner to index the file and returns it, or returns null when an
 * IOException occurs.
 */
package net.garvalor.norlalia.service

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileGeneratorServiceImpl(private val context: Context) : FileGeneratorService {
    override fun getFile(image: Bitmap): File? {
        return getFile(image, "")
    }

    override fun getFile(image: Bitmap, extraKey: String): File? {
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

        // An empty key drops the key segment, so the name is norlalia_ followed by the
        // yyyyMMdd_HHmmss timestamp. Two calls in the same second with the same key produce one
        // name, and the second write replaces the first.
        val fileName = if (extraKey.isNotEmpty())
            "norlalia_${extraKey}_${formatter.format(Date())}"
        else
            "norlalia_${formatter.format(Date())}"

        val file = File(context.cacheDir, "$fileName.png")

        return try {
            FileOutputStream(file).use { fos ->
                // 画像形式とパーセンテージのクオリティを設定して保存
                image.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(
                context, arrayOf(file.toString()), null, null
            )

            file
        } catch (e: IOException) {
            null
        }
    }
}
