/*
 * Declares producing a cropped canvas thumbnail bitmap as an asynchronous Single.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single

interface AlmeDorImageService {
    fun execute(drawId: Int, cropYPosition: Float): Single<Bitmap>
}
