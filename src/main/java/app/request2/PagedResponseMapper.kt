/*
 * Packs a response into the paged result: the requests list, a PagingKey built from data.nextUrl
 * for the next call, and the owner's store.isAdFree. The flag is read each time a response is
 * mapped.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class PagedResponseMapper(val owner: RequestPagedSource) : io.reactivex.rxjava3.functions.Function<NorlaliaResponse, Triple<List<net.garvalor.norlalia.common.model.api.request.NorlaliaRequest>, PagingKey, Boolean>> {
    override fun apply(response: NorlaliaResponse): Triple<List<net.garvalor.norlalia.common.model.api.request.NorlaliaRequest>, PagingKey, Boolean> {
        return Triple(
            response.data.requests,
            PagingKey(response.data.nextUrl), owner.store.isAdFree
        )
    }
}
