/*
 * Contract to upload a work from a title, a colors string and an image, reporting only completion
 * or an error.
 */
package net.garvalor.norlalia.domain.service

import android.graphics.Bitmap
import io.reactivex.Completable

interface UploadWorkService {
    fun uploadWork(title: String, colors: String, image: Bitmap): Completable
}
