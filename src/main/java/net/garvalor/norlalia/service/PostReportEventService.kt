/*
 * Contract for reporting an event under a category, completion only.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface PostReportEventService {
    fun execute(eventId: Int, category: String): Completable
}
