/*
 * Renders a stored animation into an animated GIF in the shared Pictures/norlalia folder and emits
 * a Uri to it. All frames are rendered to bitmaps first. An AnimatedGifEncoder sized by the scale
 * factor is then opened on a MediaStore entry on Android Q and later, or on a plain file before Q.
 * Every scaled frame is fed to it before finishing. The whole job runs inside Single.create on the
 * injected scheduler.
 */
package net.garvalor.norlalia.service

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.library.AnimatedGifEncoder

class ExportAnimationGifServiceImpl(
  private val applicationContext: Context,
  private val animationDao: AnimationDao,
  private val scheduler: Scheduler
) : ExportAnimationGifService {
  override fun execute(animationId: Int, delay: Int, scale: Int): Single<Uri> {
    return Single.create<Uri> { emitter ->
      val animation = animationDao.findById(animationId)
      // Every frame bitmap is held in memory together before encoding starts, so memory use grows
      // with frameSize.
      val images = mutableListOf<Bitmap>()
      for (i in 0 until animation.frameSize) {
        images.add(animation.createFrameImage(i))
      }

      // Output size is the animation size times scale. For example, a 16x16 animation at scale 4
      // gives 64x64, and each frame is scaled by the same factor below so it matches.
      val encoder = AnimatedGifEncoder(
        animation.createColorPalette().getGifColorMap(),
        animation.retrieveWidth() * scale,
        animation.retrieveHeight() * scale
      )
      // Second-resolution timestamp in US locale keeps the digits ASCII; two exports within one
      // second get the same base name.
      val simpleDate = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
      val filePath = Environment.DIRECTORY_PICTURES + "/norlalia"
      val filename = "norlalia_animation_${simpleDate.format(Date())}"
      val imageFile: File?
      val uri: Uri?
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
            put(MediaStore.Images.Media.RELATIVE_PATH, filePath)
          }
          val resolver = applicationContext.contentResolver
          // The !! turns a null insert result into an exception inside the try, so the catch below
          // emits it as an error.
          uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!

          encoder.start(resolver.openOutputStream(uri))
          imageFile = null
        } else {
          // Before Q the folder is created under the external storage root; the mkdirs result is
          // not checked, so a failure surfaces when FileOutputStream opens.
          imageFile = File(Environment.getExternalStorageDirectory(), filePath).let {
            it.mkdirs()
            File(it, "$filename.gif")
          }
          encoder.start(FileOutputStream(imageFile))
          uri = null
        }
      } catch (e: Throwable) {
        // Only opening the output is guarded here; returning after onError means no frames are
        // encoded.
        emitter.onError(e)
        return@create
      }
      encoder.setRepeat(0)
      images.forEach {
        // Passing false as the filter scales without smoothing, so each source pixel becomes a
        // scale-by-scale block.
        val image = Bitmap.createScaledBitmap(it, it.width * scale, it.height * scale, false)
        // The same delay is set before every frame, so all frames share one timing.
        encoder.setDelay(delay)
        encoder.addFrame(image)
      }
      encoder.finish()
      // Before Q the new file is passed to the media scanner without waiting for it, and a
      // FileProvider content Uri is emitted rather than a raw path. On Q and later the MediaStore
      // Uri is emitted directly.
      val savedUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        MediaScannerConnection.scanFile(applicationContext, arrayOf("$imageFile"), null, null)
        FileProvider.getUriForFile(applicationContext, "net.garvalor.norlalia.provider", imageFile!!)
      } else {
        uri!!
      }
      emitter.onSuccess(savedUri)
    }.subscribeOn(scheduler)
  }
}
