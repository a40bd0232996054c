/*
 * A single-method contract that creates a work from an image file, text, tags, colors, size,
 * frames and a flag, completing without a value.
 */
package app.data

import java.io.File

fun interface PictureCreator {
    fun create(
        file: File,
        title: String,
        caption: String,
        tags: List<String?>,
        colors: String?,
        allowThread: Boolean,
        width: Int,
        height: Int,
        frames: Int,
        prev: Boolean
    ): io.reactivex.rxjava3.core.Completable
}
