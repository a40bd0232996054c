/*
 * Contract for loading one page of a given user's events, returning the events, the next PagingKey
 * and a Boolean.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface GetUserEventsWithUserIdService {
    fun execute(userId: Int, pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>>
}
