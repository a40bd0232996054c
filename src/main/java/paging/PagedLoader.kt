package paging

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import gh.g_2
import gh.j_2
import gh.m_2
import net.garvalor.norlalia.common.model.application.PagingKey
import pagination.PagedUserSource
import vg.n_2

class PagedLoader(
    val pageSize: Int,
    private val api: AuthRepository,
    val repository: NorlaliaApi,
    val settings: AppSettings,
    private val scheduler: n_2,
) : PagedUserSource {
    /**
     * Auth state feeds NextPageMapper, whose response ResponseToPageMapper turns into the page
     * Triple; ApiErrors.toResult wraps the whole chain.
     */
    override fun loadPage(pagingKey: PagingKey): m_2<Any> =
        ApiErrors.toResult(
            j_2(
                g_2(api.observeAuthState(), NextPageMapper(pagingKey, this)),
                ResponseToPageMapper(this),
            )
        ).d(scheduler)
}
