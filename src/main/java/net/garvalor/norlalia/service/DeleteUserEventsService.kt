/*
 * Declares one Completable operation that takes an event id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable

interface DeleteUserEventsService {
    fun execute(eventId: Int): Completable
}
