/*
 * Renders a color map to a bitmap at the given scale and writes it as a PNG in a norlalia folder
 * on external storage. It then asks the media scanner to index the file, and all of this runs on
 * the given scheduler.
 */
package net.garvalor.norlalia.service

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.ui.draw.v2.ColorMap
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveColorMapImageServiceImpl(private val context: Context,
                                   private val scheduler: Scheduler) : SaveColorMapImageService {
    override fun execute(colorMap: ColorMap, scale: Int): Completable = Completable.create {
        val bitmap = colorMap.getBitmap(scale)

        // Names have second resolution, so two saves in the same second share a name and the later
        // one replaces the earlier file.
        val name = "norlalia_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

        val f = File(Environment.getExternalStorageDirectory(), "norlalia")
        f.mkdirs()
        val file = File(f, "$name.png")
        // Any write failure, including a folder that could not be made, ends with that error and
        // skips the scan.
        try {
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        } catch (e: Throwable) {
            it.onError(e)
            return@create
        }
        // Null callbacks mean completion does not wait for the scan.
        MediaScannerConnection.scanFile(context, arrayOf<String>(file.toString()), null, null)
        it.onComplete()
    }.convertDomainException()
            .subscribeOn(scheduler)
}
