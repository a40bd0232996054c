/*
 * Contract for exporting an animation as GIF, given frame delay and scale.
 */
package net.garvalor.norlalia.service

import android.net.Uri
import io.reactivex.rxjava3.core.Single

interface ExportAnimationGifService {
  fun execute(animationId: Int, delay: Int, scale: Int): Single<Uri>
}
