package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import app.settings.AppSettings

class UserListSourceImpl2(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val gateway: AppSettings,
    private val scheduler: vg.n_2
) : UserListSourceByKeyword {

    /**
     * Fetches blocked users for the current token. Each response maps to users, maxCount and the
     * ad-free flag read when it arrives.
     */
    override fun source(): gh.m_2<*> {
        return ApiErrors.toResult(
            gh.j_2(
                gh.g_2(
                    authRepository.observeAuthState(),
                    yg.e_2 { token: String -> api.getBlockedUsers(token) }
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
