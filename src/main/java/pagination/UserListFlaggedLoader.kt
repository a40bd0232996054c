package pagination

import app.api.NorlaliaApi
import app.auth.AuthRepository
import util.FlagPageMapper

class UserListFlaggedLoader(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : UserListLoaderWithFlag {

    /**
     * true calls followUser and false calls unfollowUser. FlagPageMapper and then
     * ResponseUnwrapper process the response before ch.i_2 wraps it.
     */
    override fun loadPage(page: Int, flag: Boolean): ch.j_2 {
        return ch.i_2(
            gh.h_2(
                gh.e_2(
                    gh.g_2(
                        authRepository.observeAuthState(),
                        yg.e_2 { token: String ->
                            if (flag) api.followUser(token, page) else api.unfollowUser(token, page)
                        }
                    ),
                    FlagPageMapper.instance
                ),
                ResponseUnwrapper.instance
            )
        ).c(scheduler)
    }
}
