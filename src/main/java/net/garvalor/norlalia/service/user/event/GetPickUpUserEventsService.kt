/*
 * Loads one page of pick-up user events; emits them with the next page's key and a Boolean.
 */
package net.garvalor.norlalia.service.user.event

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface GetPickUpUserEventsService {
    fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>>
}
