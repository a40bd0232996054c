package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class UserPageSourceImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : UserPageSource {

    /**
     * Calls getUser with page, and UserDetailMapper.instance turns each response into a Quadruple
     * of user details.
     */
    override fun fetchUsers(page: Int): gh.m_2<*> {
        return ApiErrors.toResult(
            gh.j_2(
                gh.g_2(
                    authRepository.observeAuthState(),
                    yg.e_2 { token: String -> api.getUser(token, page) }
                ),
                UserDetailMapper.instance
            )
        ).d(scheduler)
    }
}
