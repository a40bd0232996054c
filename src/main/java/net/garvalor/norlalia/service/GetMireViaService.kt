/*
 * Declares three paged fetches that return GetMyDrawsResponse: one from a given PagingKey and a
 * first/next pair that exclude joined user events. Extending Serializable makes every
 * implementation a Serializable type.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import java.io.Serializable

import net.garvalor.norlalia.model.GetMyDrawsResponse
import net.garvalor.norlalia.model.PagingKey

interface GetMireViaService : Serializable {
    fun execute(pagingKey: PagingKey): Single<GetMyDrawsResponse>
    fun firstExcludeJoinedUserEvent(): Single<GetMyDrawsResponse>
    fun nextExcludeJoinedUserEvent(pagingKey: PagingKey): Single<GetMyDrawsResponse>
}
