/*
 * Uploads a titled work with its colors and image, signalling only completion.
 */
package net.garvalor.norlalia.upload

import android.graphics.Bitmap
import io.reactivex.Completable

interface UploadWorkService {
    fun uploadWork(title: String, colors: String, image: Bitmap): Completable
}
