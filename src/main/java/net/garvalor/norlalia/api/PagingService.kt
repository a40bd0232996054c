/*
 * Contract for a paged source returning one response per reload or next-URL fetch.
 */
package net.garvalor.norlalia.api

import io.reactivex.Single
import net.garvalor.norlalia.domain.api.NorlaliaResponse

interface PagingService {
    fun reload(): Single<NorlaliaResponse>
    fun next(nextUrl: String): Single<NorlaliaResponse>
}
