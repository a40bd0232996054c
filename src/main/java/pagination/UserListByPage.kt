package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import app.settings.AppSettings

class UserListByPage(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val gateway: AppSettings,
    private val scheduler: vg.n_2
) : UserListSourceByPage {

    /**
     * Calls unblockUser with the current token and page. Each response maps to users, maxCount and
     * the ad-free flag, and ApiErrors.toResult wraps the result.
     */
    override fun fetchUsers(page: Int): gh.m_2<*> {
        return ApiErrors.toResult(
            gh.j_2(
                gh.g_2(
                    authRepository.observeAuthState(),
                    yg.e_2 { token: String -> api.unblockUser(token, page) }
                ),
                yg.e_2 { response: NorlaliaResponse ->
                    Triple(
                        response.data.users,
                        response.data.maxCount,
                        gateway.isAdFree
                    )
                }
            )
        ).d(scheduler)
    }
}
