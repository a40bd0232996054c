/*
 * Lets the user crop an image that the caller passes as a uri, and returns the cropped image as a
 * new uri. onCreate reads the uri and two aspect-ratio extras from the starting intent, decodes
 * the image and hands everything to SaveScreen. Going back returns RESULT_CANCELED. Saving
 * compresses the cropped bitmap into a new JPEG in the cache directory and returns its file uri
 * with RESULT_OK, while a failed write cancels instead.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer.background

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.res.stringResource
import app.save.ui.SaveScreen
import net.garvalor.norlalia.R
import java.io.File
import java.io.IOException
import java.io.OutputStream

class CropBackgroundImageActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED
    }

    /**
     * The uri extra is required: because of the non-null assertion, the first access throws if the
     * caller left it out, and that first access happens in onCreate when the image is decoded.
     */
    private val inputUri: Uri by lazy {
        intent.getParcelableExtra<Uri>("BUNDLE_KEY_URI")!!
    }

    /**
     * Both ratio extras default to 1f, so a caller that sends neither gets equal width and height
     * values passed to SaveScreen.
     */
    private val widthAspectRatio: Float by lazy {
        intent.getFloatExtra("BUNDLE_KEY_WIDTH_ASPECT_RATIO", 1f)
    }

    private val heightAspectRatio: Float by lazy {
        intent.getFloatExtra("BUNDLE_KEY_HEIGHT_ASPECT_RATIO", 1f)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The whole image is decoded once, before the UI is built, and this one Bitmap is shared
        // with SaveScreen.
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, inputUri)

        setContent {
            val saveButtonText = stringResource(R.string.save)
            SaveScreen(
                saveTitle = saveButtonText,
                bitmap = bitmap,
                bitmapWidth = widthAspectRatio,
                bitmapHeight = heightAspectRatio,
                onClickNavigationBack = {
                    this@CropBackgroundImageActivity.setResult(DEFAULT_RESULT_CODE, intent)
                    finish()
                },
                onClickSaveButton = save@{ resultBitmap ->
                    // The cropped image is written to a temp file in the cache dir and its uri is returned to the caller
                    val outputUri = try {
                        // createTempFile adds a generated part between the prefix and the suffix,
                        // so each save writes a new file rather than overwriting an earlier one.
                        val outputFile = File.createTempFile("cropped", ".jpg", cacheDir)
                        Uri.fromFile(outputFile)
                    } catch (e: IOException) {
                        // A temp file that cannot be created is rethrown as an unchecked
                        // exception, so no result is set on this path.
                        throw RuntimeException("Failed to create temp file for output image", e)
                    }

                    try {
                        var outputStream: OutputStream? = null
                        try {
                            outputStream = contentResolver.openOutputStream(outputUri)
                            // A null stream and a false return from compress both end in the
                            // IOException below; quality 100 is the highest JPEG setting.
                            if (outputStream?.let { resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } != true) {
                                throw IOException("Failed to write output image")
                            }
                            outputStream?.flush()
                            outputStream?.close()
                        } catch (e: IOException) {
                            // Write errors are logged and the result is cancelled instead of
                            // returning the uri.
                            Log.d("CropBackgroundImageActivity", e.message, e)
                            // The caller gets back its own intent unchanged, still holding the
                            // input uri.
                            this@CropBackgroundImageActivity.setResult(DEFAULT_RESULT_CODE, intent)
                            finish()
                            return@save
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.d("CropBackgroundImageActivity", e.message, e)
                    }

                    // The output uri replaces the input uri under the same key, so the caller
                    // reads the result where it put the input.
                    intent.putExtra("BUNDLE_KEY_URI", outputUri)
                    this@CropBackgroundImageActivity.setResult(RESULT_OK, intent)
                    finish()
                }
            )
        }
    }
}
