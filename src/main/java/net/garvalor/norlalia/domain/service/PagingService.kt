/*
 * Contract for paged loading: next fetches the page at a given URL, while reload takes no URL, so
 * the implementation chooses what it refetches.
 */
package net.garvalor.norlalia.domain.service

import io.reactivex.Single
import net.garvalor.norlalia.model.api.NorlaliaResponse

interface PagingService {
    fun next(nextUrl: String): Single<NorlaliaResponse>

    fun reload(): Single<NorlaliaResponse>
}
