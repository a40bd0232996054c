package app.data

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey

class SearchTitlePagingSource(
    val searchTitle: String,
    private val authRepository: AuthRepository,
    val api: NorlaliaApi,
    private val scheduler: Scheduler
) : PagedSource {

    /**
     * Gets the access token first, then searches works by searchTitle (TagSearchPagedMapper); each
     * page is paired with a PagingKey from data.nextUrl, and errors go through toResult.
     */
    override fun load(pagingKey: PagingKey): Single<Any> =
        authRepository
            .observeAuthState()
            .flatMap(TagSearchPagedMapper(pagingKey, this))
            .map<Any> { Pair(it.data, PagingKey(it.data.nextUrl)) }
            .toResult()
            .subscribeOn(scheduler)
}
