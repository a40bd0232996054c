/*
 * Contract for posting a work: one image file plus its title, caption, tags, colors, flags and
 * related event ids.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import java.io.File

interface UploadWorkService {
    fun execute(
        file: File,
        title: String,
        caption: String,
        tags: List<String>,
        colors: String,
        allowThread: Boolean,
        userEventId: Int,
        tortaNorId: Int,
        odaiId: Int,
        drawnWithNorlalia: Boolean,
    ): Completable
}
