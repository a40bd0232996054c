package account

import app.api.NorlaliaApi
import app.auth.AuthRepository

class UserSearchSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : UserSearchSource {
    /**
     * Unlike the single-value sources, this stream is not wrapped in ApiErrors.mapErrors.
     */
    override fun searchUsers(query: String?): ch.j_2 =
        ch.i_2(
            gh.h_2(auth.observeAuthState()) { api.sendFeedback(it, query) }
        ).c(scheduler)
}
