/*
 * Contract to load one user event by its integer id, as a Single.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface GetUserEventService {
    fun execute(userEventId: Int): Single<NorlaliaUserEvent>
}
