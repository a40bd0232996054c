/*
 * Saves a stored canvas as a PNG in Pictures/norlalia at an integer scale and emits a Uri to it.
 * The canvas bytes are decoded to a bitmap and enlarged. They are then written through a
 * MediaStore entry on Android Q and later, or to a file that is media-scanned and exposed through
 * FileProvider before Q. Errors pass through convertDomainException, and the job runs on the
 * injected scheduler.
 */
package net.garvalor.norlalia.service

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.extension.convertDomainException

class ExportCanvasImageServiceImpl(
  private val canvasDao: CanvasDao,
  private val context: Context,
  private val scheduler: Scheduler
) : ExportCanvasImageService {
  override fun execute(canvasId: Int, scale: Int): Single<Uri> {
    return Single.create<Uri> { emitter ->
      val imageData = canvasDao.findById(canvasId).createImageByteArray()
      // The bytes are decoded as an encoded image; if BitmapFactory cannot read them it returns
      // null, and the next line throws, which Single.create delivers as an error.
      val image = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
      // For example, a 32x32 canvas at scale 8 becomes 256x256; filter false keeps hard pixel
      // edges.
      val scaledImage = Bitmap.createScaledBitmap(image, image.width * scale, image.height * scale, false)
      val simpleDate = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
      val filePath = Environment.DIRECTORY_PICTURES + "/norlalia"
      // Timestamp naming to the second, so two exports in the same second share a base name.
      val filename = "norlalia_${simpleDate.format(Date())}"
      val imageFile: File?
      val uri: Uri?
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentValues = ContentValues().apply {
          put(MediaStore.Images.Media.DISPLAY_NAME, filename)
          put(MediaStore.Images.Media.MIME_TYPE, "image/png")
          put(MediaStore.Images.Media.RELATIVE_PATH, filePath)
        }
        val resolver = context.contentResolver
        // This !! sits outside the try, but Single.create still routes a thrown exception to the
        // subscriber's onError.
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
        try {
          // use closes the stream even on failure; check turns a false compress result into
          // IllegalStateException, which the catch emits.
          resolver.openOutputStream(uri).use { outputStream ->
            check(scaledImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!))
          }
        } catch (e: Throwable) {
          emitter.onError(e)
          return@create
        }
      } else {
        // Before Q the PNG is written directly under the external storage root, with the folder
        // created first.
        imageFile = File(Environment.getExternalStorageDirectory(), filePath).let {
          it.mkdirs()
          File(it, "$filename.png")
        }
        try {
          FileOutputStream(imageFile).use { outputStream ->
            check(scaledImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream))
          }
        } catch (e: Throwable) {
          emitter.onError(e)
          return@create
        }
        // Scanning and the FileProvider Uri happen only after a successful write, because the
        // catch returns early.
        MediaScannerConnection.scanFile(context, arrayOf("$imageFile"), null, null)
        uri = FileProvider.getUriForFile(context, "net.garvalor.norlalia.provider", imageFile)

      }
      // Both branches assign uri before reaching here, so the !! only satisfies the nullable
      // declaration.
      emitter.onSuccess(uri!!)
    }.convertDomainException().subscribeOn(scheduler)
  }
}
