/*
 * Loads one page of requests for a paging key, returning that page's items, the next page's key
 * and a flag.
 */
package net.garvalor.norlalia.service.user.request

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaRequest

interface GetRequestsService {
    fun execute(pagingKey: PagingKey): Single<Triple<List<NorlaliaRequest>, PagingKey, Boolean>>
}
