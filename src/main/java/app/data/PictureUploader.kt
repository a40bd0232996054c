/*
 * A single-method contract that sends a work's fields by id, with every field except id nullable,
 * and emits one untyped result.
 */
package app.data

import java.io.File

fun interface PictureUploader {
    fun upload(
        id: Int,
        title: String?,
        caption: String?,
        tags: List<String>?,
        allowThread: Boolean?,
        userEventId: Int?,
        image: File?,
        colors: String?
    ): io.reactivex.rxjava3.core.Single<Any>
}
