package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import support.WarningsMapper

class DraftSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : DraftSource {
    /**
     * Only the auth value is needed. The result goes through WarningsMapper, errors through
     * ApiErrors.mapErrors, then the scheduler.
     */
    override fun loadDrafts(): gh.m_2 =
        ApiErrors.mapErrors(
            gh.j_2(
                gh.g_2(auth.observeAuthState()) { api.getWarnings(it) },
                WarningsMapper.INSTANCE
            )
        ).d(scheduler)
}
