package app.workthread

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.application.PagingKey
import pagination.PagedUserSource
import app.settings.AppSettings

/**
 * Pages user summaries. sortType and sortOrder only apply when the key has no next page.
 */
class PagedUserSummarySource(
    val sortType: Int,
    val sortOrder: Int,
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val cache: AppSettings,
    val scheduler: vg.n_2
) : PagedUserSource {

    /**
     * Pass the PagingKey from the previous page's result to continue paging.
     */
    override fun loadPage(pagingKey: PagingKey): gh.m_2<*> {
        val flatMapped = gh.g_2(api.observeAuthState(), PagingKeyMapper(pagingKey, this))
        return ApiErrors.result(gh.j_2(flatMapped, UserSummaryPageMapper(this))).d(scheduler)
    }

}
