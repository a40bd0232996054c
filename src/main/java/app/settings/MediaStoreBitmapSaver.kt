/*
 * Writes a bitmap as a quality-100 PNG into the app cache directory under a timestamped name, then
 * asks the media scanner to index it. It returns the file, or null when writing throws an
 * IOException. The unnamed variant passes an empty name, which drops the name segment from the
 * file name.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaStoreBitmapSaver(private val context: Context) : BitmapFileSaver {

    override fun saveBitmapNamed(image: Bitmap, name: String): File? {
        // Locale.US keeps the digits ASCII on any device. Name "cat" gives
        // norlalia_cat_yyyyMMdd_HHmmss.png, so two saves in the same second share a file.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

        val fileName: String = if (name.isNotEmpty()) {
            "norlalia_" + name + "_" + dateFormat.format(Date())
        } else {
            "norlalia_" + dateFormat.format(Date())
        }

        // 一度キャッシュ上に保存
        val file = File(context.cacheDir, fileName + ".png")

        return try {
            // use closes the stream before the scan starts, so the scanner sees the finished file.
            FileOutputStream(file).use { fos ->
                image.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            // With null callbacks the scan runs in the background and the file is returned before
            // it completes.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.toString()),
                null,
                null)
            file
        } catch (e: IOException) {
            null
        }
    }

    override fun saveBitmap(image: Bitmap): File? {
        return saveBitmapNamed(image, "")
    }
}
