/*
 * Loads works for a tortaNor id page by page with an auth token. It returns the works and a
 * PagingKey built from the response's nextUrl. The first request is made by id, and later requests
 * follow the stored next URL. The request runs on the injected scheduler, and errors pass through
 * convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaWork

class GetTortaNorWorksServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : GetTortaNorWorksService {

    /**
     * Passing the returned key back into execute() selects getNext whenever that key reports a
     * next page.
     */
    override fun execute(tortaNorId: Int, pagingKey: PagingKey): Single<Pair<List<NorlaliaWork>, PagingKey>> {
        return auth.getToken()
            .flatMap {
                // When the key has a next page, its string is requested directly and
                // tortaNorId is not used.
                if (pagingKey.existsNextPage) {
                    api.getNext(it, pagingKey.keyAsString)
                } else {
                    // This branch is taken when the key reports no next page, so the list is
                    // requested by tortaNorId.
                    api.getTortaNorWorks(it, tortaNorId)
                }
            }
            .map { Pair(it.data.works, PagingKey(it.data.nextUrl)) }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
