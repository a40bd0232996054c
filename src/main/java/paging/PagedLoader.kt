package paging

import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Single as m_2
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import pagination.PagedUserSource
import io.reactivex.rxjava3.core.Scheduler as n_2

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
    override fun loadPage(pagingKey: PagingKey): m_2<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> =
                api.observeAuthState().flatMap(NextPageMapper<String, m_2<NorlaliaResponse>>(pagingKey, this))
                    .map(ResponseToPageMapper<NorlaliaResponse, Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>>(this),
            )
        .toResult().subscribeOn(scheduler)
}
