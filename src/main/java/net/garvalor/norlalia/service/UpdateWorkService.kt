/*
 * Declares one call that updates a work's title, caption, tags, thread permission and user event
 * id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface UpdateWorkService {
    fun execute(
        workId: Int,
        title: String,
        caption: String,
        tags: List<String>,
        allowThread: Boolean,
        userEventId: Int
    ): Completable
}
