package app.pagedata

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.support.FirstPageErrorHandler
import gh.g_2
import gh.j_2
import gh.m_2
import vg.n_2

/**
 * api stays public because FirstPageMapper calls it through owner, so it cannot be private.
 */
class FirstPageLoaderImpl(
    val tokenSource: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: n_2,
) : FirstPageLoader {

    override fun loadFirst(): m_2<Any> =
        j_2(g_2(tokenSource.observeAuthState(), FirstPageMapper(this)), FirstPageErrorHandler)
            .toResult()
            .d(scheduler)
}
