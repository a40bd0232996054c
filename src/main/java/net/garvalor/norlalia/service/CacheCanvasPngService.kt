/*
 * Writes a stored canvas's thumbnail image as a PNG in the app cache directory, asks the media
 * scanner to index it and emits the file. The work runs inside a Single on the injected scheduler,
 * and errors pass through convertDomainException.
 */
package net.garvalor.norlalia.service

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.extension.convertDomainException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CacheCanvasPngService(
    private val applicationContext: Context,
    private val canvasDao: CanvasDao,
    private val scheduler: Scheduler,
) : CacheDrawService {
    override fun execute(drawId: Int): Single<File> {
        return Single.create<File> { singleEmitter ->
            val canvas = canvasDao.findById(drawId)
            val originalImage = canvas.createThumbnailImage()
            // The timestamp has second resolution, so two exports in the same second share a name,
            // and the later write overwrites the earlier file.
            val fileName =
                "norlalia_" + SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.US,
                )
                    .format(Date())
            val path = File(applicationContext.cacheDir, "$fileName.png")
            // PNG is lossless, so the quality value 100 has no effect, and use closes the stream
            // even when compress throws.
            try {
                // アプリ内にpngのキャッシュを作る
                FileOutputStream(path).use { out ->
                    originalImage.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            } catch (e: IOException) {
                // A write failure ends the Single with the IOException, and the return after it
                // keeps the scan and onSuccess from running after onError.
                singleEmitter.onError(e)
                return@create
            }

            // 作成したpngをメディアスキャナーに通知する
            MediaScannerConnection.scanFile(
                applicationContext,
                arrayOf(path.toString()),
                null,
                null,
            )

            // scanFile returns without waiting for the scan, so the file can be emitted while
            // indexing is still underway.
            singleEmitter.onSuccess(path)
        }.convertDomainException().subscribeOn(scheduler)
    }
}
