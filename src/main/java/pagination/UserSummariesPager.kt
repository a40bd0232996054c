package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey
import app.settings.AppSettings

class UserSummariesPager(
    val userId: Int,
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val gateway: AppSettings,
    val scheduler: vg.n_2
) : PagedUserSource {

    /**
     * The auth token, the key and this pager go to NextPageSelector. Each response becomes
     * summaries, the next key from nextUrl, and the ad-free flag read at that moment.
     */
    override fun loadPage(page: PagingKey): gh.m_2<*> {
        return ApiErrors.toResult(
            gh.j_2(
                gh.g_2(
                    authRepository.observeAuthState(),
                    NextPageSelector(page, this)
                ),
                yg.e_2 { response: NorlaliaResponse ->
                    Triple(
                        response.data.userSummaries,
                        PagingKey(response.data.nextUrl),
                        gateway.isAdFree
                    )
                }
            )
        ).d(scheduler)
    }
}
