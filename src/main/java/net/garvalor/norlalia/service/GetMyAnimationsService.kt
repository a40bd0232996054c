/*
 * Declares one paged fetch that takes a PagingKey and emits a single GetMyDrawsResponse or an
 * error.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.model.GetMyDrawsResponse
import net.garvalor.norlalia.model.PagingKey

interface GetMyAnimationsService {
    fun execute(pagingKey: PagingKey): Single<GetMyDrawsResponse>
}
