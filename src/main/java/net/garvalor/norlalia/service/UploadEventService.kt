/*
 * Declares uploading a user event with a title, text, tag, a main image, and optional template
 * colors and image.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap

import io.reactivex.rxjava3.core.Completable

interface UploadEventService {
    fun execute(
        title: String,
        text: String,
        tag: String,
        image: Bitmap,
        templateColors: String?,
        templateImage: Bitmap?
    ): Completable
}
