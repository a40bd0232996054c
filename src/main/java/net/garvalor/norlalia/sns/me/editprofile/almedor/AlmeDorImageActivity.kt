/*
 * Shows a Compose image page and returns the bitmap it produces to the calling activity as a file
 * URI. The launching intent supplies a Draw and two aspect-ratio floats, which are read lazily and
 * passed to AlmeDorImagePage along with this activity as its AlmeDorInput. saveBitmap writes the
 * bitmap as a PNG into a new cache file, adds that file's URI to the intent and finishes with
 * RESULT_OK. A failed write or the back action finishes with RESULT_CANCELED and no URI.
 */
package net.garvalor.norlalia.sns.me.editprofile.almedor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.almedor.AlmeDorImagePage
import app.almedor.AlmeDorInput
import net.garvalor.norlalia.common.model.application.Draw
import java.io.File
import java.io.IOException

class AlmeDorImageActivity : AppCompatActivity(), AlmeDorInput {
    /**
     * The cast throws if the extra is missing or is not a Draw, and because of lazy this first
     * happens inside setContent in onCreate.
     */
    private val draw by lazy { intent.getSerializableExtra(BUNDLE_KEY_DRAW) as Draw }
    /**
     * If both ratio extras are missing they default to 1.0f each, which gives a 1:1 frame.
     */
    private val widthAspectRatio by lazy { intent.getFloatExtra(BUNDLE_KEY_WIDTH_ASPECT_RATIO, 1.0f) }
    private val heightAspectRatio by lazy { intent.getFloatExtra(BUNDLE_KEY_HEIGHT_ASPECT_RATIO, 1.0f) }

    override fun saveBitmap(bitmap: Bitmap) {
        val intent = intent

        val uri: Uri = try {
            // createTempFile adds a unique part to the name, so each call makes a new file and
            // earlier results are not overwritten; nothing here deletes them.
            val tmpFile = File.createTempFile("cropped", ".png", cacheDir)
            Uri.fromFile(tmpFile)
        } catch (e: IOException) {
            // Unlike a write failure, failing to create the file is not turned into
            // RESULT_CANCELED but propagates as an exception.
            throw RuntimeException("Failed to create temp file for output image", e)
        }

        try {
            val outputStream = contentResolver.openOutputStream(uri)!!
            outputStream.use {
                // PNG is lossless, so the quality value of 100 has no effect.
                // compress reports a failed write (e.g. storage full) by returning false.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    throw IOException("Failed to write output image")
                }
            }
        } catch (e: IOException) {
            // Both caught failures log, cancel, finish and return early so no URI extra is added.
            Log.d(TAG, e.message, e)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
            return
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, e.message, e)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
            return
        }

        // The local intent is the same object that getIntent() returns, so this extra is part of
        // the result set on the next line.
        intent.putExtra(BUNDLE_KEY_URI, uri)
        setResult(Activity.RESULT_OK, getIntent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AlmeDorImagePage(
                viewInput = this,
                draw = draw,
                width = widthAspectRatio,
                height = heightAspectRatio,
                onClickNavigationBack = {
                    this.setResult(Activity.RESULT_CANCELED, this.intent)
                    finish()
                }
            )
        }
    }

    /**
     * Callers use these keys to fill the launching intent and to read BUNDLE_KEY_URI from the
     * result.
     */
    companion object {
        const val TAG: String = "AlmeDorImageActivity"
        const val BUNDLE_KEY_DRAW: String = "BUNDLE_KEY_DRAW"
        const val BUNDLE_KEY_WIDTH_ASPECT_RATIO: String = "BUNDLE_KEY_WIDTH_ASPECT_RATIO"
        const val BUNDLE_KEY_HEIGHT_ASPECT_RATIO: String = "BUNDLE_KEY_HEIGHT_ASPECT_RATIO"
        const val BUNDLE_KEY_URI: String = "BUNDLE_KEY_URI"
    }
}
