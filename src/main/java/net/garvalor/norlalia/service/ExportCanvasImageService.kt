/*
 * Contract for exporting a canvas, enlarged by scale, as an image Uri.
 */
package net.garvalor.norlalia.service

import android.net.Uri
import io.reactivex.rxjava3.core.Single

interface ExportCanvasImageService {
  fun execute(canvasId: Int, scale: Int): Single<Uri>
}
