package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.brush.pattern.BrushPatterns
import app.support.ListErrorHandler
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.core.Scheduler as n_2

class ListLoaderImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: n_2,
) : ListLoader {

    /**
     * Unlike PagedLoaderImpl, the request is wrapped twice: ListErrorHandler inside j_2, then
     * BrushPatterns.Shadow in an outer e_2.
     */
    override fun load(count: Int, nextKey: Boolean, existsNextPage: Boolean): m_2<Any> =
                tokenSource.observeAuthState().flatMap(ListMapper(this, count, nextKey, existsNextPage)).map(ListErrorHandler
            ).onErrorResumeNext(BrushPatterns.Shadow
        )
            .toResult()
            .subscribeOn(scheduler)
}
