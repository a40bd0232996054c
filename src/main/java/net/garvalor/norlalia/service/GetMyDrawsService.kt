/*
 * Contract for loading draws one page at a time as GetMyDrawsResponse. execute and
 * nextExcludeJoinedUserEvent take a PagingKey, and firstExcludeJoinedUserEvent needs none.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.GetMyDrawsResponse
import net.garvalor.norlalia.model.PagingKey

interface GetMyDrawsService {
    fun execute(pagingKey: PagingKey): Single<GetMyDrawsResponse>
    fun firstExcludeJoinedUserEvent(): Single<GetMyDrawsResponse>
    fun nextExcludeJoinedUserEvent(pagingKey: PagingKey): Single<GetMyDrawsResponse>
}
