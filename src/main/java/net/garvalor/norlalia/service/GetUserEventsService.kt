/*
 * Contract for loading one page of user events together with the next PagingKey and a Boolean
 * flag.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface GetUserEventsService {
    fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>>
}
