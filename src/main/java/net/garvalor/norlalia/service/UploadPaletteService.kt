/*
 * Contract for uploading a titled palette with its colors and bitmap.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Completable

interface UploadPaletteService {
    fun uploadPalette(title: String, colors: String, image: Bitmap): Completable
}
