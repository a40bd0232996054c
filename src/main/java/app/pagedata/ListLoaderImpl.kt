package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.brush.pattern.BrushPatterns
import app.support.ListErrorHandler
import gh.e_2
import gh.g_2
import gh.j_2
import gh.m_2
import vg.n_2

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
        e_2(
            j_2(
                g_2(tokenSource.observeAuthState(), ListMapper(this, count, nextKey, existsNextPage)),
                ListErrorHandler
            ),
            BrushPatterns.Shadow
        )
            .toResult()
            .d(scheduler)
}
