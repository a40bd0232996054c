package app.data

import app.api.NorlaliaApi
import app.api.result
import app.auth.AuthRepository
import app.settings.AppSettings
import app.user.UserPagingSource
import net.garvalor.norlalia.common.model.application.PagingKey

class UserPagedSource(
    val userId: Int,
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val session: AppSettings,
    val scheduler: vg.n_2
) : UserPagingSource {
    /**
     * Pages go through UserSummaryMapper, so unlike the PagedSource classes each page also carries
     * the ad-free flag.
     */
    override fun loadPage(pagingKey: PagingKey): gh.m_2<Any> {
        val flatMapped = gh.g_2(api.observeAuthState(), FollowerPagedMapper(pagingKey, this))
        return gh.j_2(flatMapped, UserSummaryMapper(this))
            .result()
            .d(scheduler)
    }
}
