package paging

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.support.ErrorMapper
import app.support.ResultUnwrapper
import gh.c_2
import gh.g_2
import gh.j_2
import gh.m_2
import vg.n_2

class PageSourceImpl(
    private val api: AuthRepository,
    val repository: NorlaliaApi,
    private val scheduler: n_2,
) : PageSource {
    /**
     * refresh is passed on as the repict flag and page as the size argument; results are
     * unwrapped, then errors mapped before ApiErrors.toResult.
     */
    override fun load(page: Int, refresh: Boolean): m_2<Any> =
        ApiErrors.toResult(
            c_2(
                j_2(
                    g_2(api.observeAuthState(), ConditionalPageMapper(refresh, this, page)),
                    ResultUnwrapper.getInstance(),
                ),
                ErrorMapper.instance,
            )
        ).d(scheduler)
}
