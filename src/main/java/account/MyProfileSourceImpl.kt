package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import support.WithdrawalResponseMapper

class MyProfileSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : MyProfileSource {

    /**
     * The auth value drives api.requestWithdrawal. The response goes through
     * WithdrawalResponseMapper, errors through ApiErrors.mapErrors, then the scheduler.
     */
    override fun loadMyProfile(): gh.m_2 =
        ApiErrors.mapErrors(
            gh.j_2(
                gh.g_2(auth.observeAuthState()) { api.requestWithdrawal(it) },
                WithdrawalResponseMapper.INSTANCE
            )
        ).d(scheduler)
}
