package pagination

import app.api.NorlaliaApi
import app.auth.AuthRepository

class UserListLoaderImpl2(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : UserListLoaderByPage {

    /**
     * Each auth token triggers muteUser with page, and ch.i_2 wraps the result.
     */
    override fun loadPage(page: Int): ch.j_2 {
        return ch.i_2(
            gh.h_2(
                authRepository.observeAuthState(),
                yg.e_2 { token: String -> api.muteUser(token, page) }
            )
        ).c(scheduler)
    }
}
