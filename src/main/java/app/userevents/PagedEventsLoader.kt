package app.userevents

import app.settings.AppSettings
import app.api.NorlaliaApi
import app.api.NorlaliaApiTransformers
import net.garvalor.norlalia.common.model.application.PagingKey
import app.auth.AuthRepository

class PagedEventsLoader(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val session: AppSettings,
    val scheduler: vg.n_2
) : PagedLoader {
    override fun loadPage(page: Int, pagingKey: PagingKey): gh.m_2<*> {
        val token = api.observeAuthState()
        // PagedEventsFunction receives each token from observeAuthState and uses the paging key's
        // URL when one exists, otherwise the page number.
        val request = gh.g_2(token, PagedEventsFunction(pagingKey, this, page))
        return NorlaliaApiTransformers.withResult(gh.j_2(request, PagedEventsMapper(this))).d(scheduler)
    }
}
