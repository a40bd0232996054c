package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.support.ErrorHandler
import gh.g_2
import gh.j_2
import gh.m_2
import net.garvalor.norlalia.common.model.application.PagingKey
import vg.n_2

/**
 * api stays public because NextPageMapper reaches it through this instance.
 */
class PagedLoaderImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: n_2,
) : PagedLoader {

    override fun load(pagingKey: PagingKey): m_2<Any> =
        j_2(g_2(tokenSource.observeAuthState(), NextPageMapper(pagingKey, this)), ErrorHandler)
            .toResult()
            .d(scheduler)
}
