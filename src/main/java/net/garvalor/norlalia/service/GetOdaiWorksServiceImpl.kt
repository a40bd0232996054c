/*
 * Loads the works posted for one odai in pages: it fetches a token, then either the first page by
 * odaiId or the page at the key's URL, and returns the works with the key for the following page.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork

class GetOdaiWorksServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler,
) : GetOdaiWorksService {
    override fun execute(
        odaiId: Int,
        pagingKey: PagingKey,
    ): Single<Pair<List<NorlaliaWork>, PagingKey>> {
        return auth.getToken()
            .flatMap {
                // Once the key has a next page, odaiId is no longer used.
                if (pagingKey.existsNextPage) {
                    api.getNext(it, pagingKey.keyAsString)
                } else {
                    api.getOdaiWorks(it, odaiId)
                }
            }
            .map { response ->
                response.data.works to PagingKey(response.data.nextUrl)
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
