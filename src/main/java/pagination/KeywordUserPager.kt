package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey
import app.settings.AppSettings

class KeywordUserPager(
    private val keyword: String,
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val gateway: AppSettings,
    private val scheduler: vg.n_2
) : PagedUserSource {

    /**
     * Without a next page this searches by keyword. With one, it fetches the stored URL, so
     * keyword only shapes the first request. Each response yields its own next key.
     */
    override fun loadPage(key: PagingKey): gh.m_2<*> {
        return ApiErrors.toResult(
            gh.j_2(
                gh.g_2(
                    authRepository.observeAuthState(),
                    yg.e_2 { token: String ->
                        if (key.existsNextPage) api.getUrl(token, key.keyAsString) else api.searchUsersByName(token, keyword)
                    }
                ),
                yg.e_2 { response: NorlaliaResponse ->
                    Triple(response.data.userSummaries, PagingKey(response.data.nextUrl), gateway.isAdFree)
                }
            )
        ).d(scheduler)
    }
}
