package pagination

import app.api.NorlaliaApi
import app.auth.AuthRepository

class UserListLoaderImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : UserListLoader {

    /**
     * Each auth token triggers blockUser with page, and the result is wrapped by ch.i_2.
     */
    override fun loadPage(page: Int): ch.j_2 {
        return ch.i_2(
            gh.h_2(
                authRepository.observeAuthState(),
                yg.e_2 { token: String -> api.blockUser(token, page) }
            )
        ).c(scheduler)
    }
}
