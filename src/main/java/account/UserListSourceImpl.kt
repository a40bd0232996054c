package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import support.OneYearWorksMapper

class UserListSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val settings: AppSettings,
    private val scheduler: vg.n_2
) : UserListSource {

    override fun loadUserList(): gh.m_2 =
        ApiErrors.mapErrors(
            gh.j_2(
                gh.g_2(auth.observeAuthState()) {
                    // settings.userId is read when the auth value arrives, not when loadUserList
                    // is called.
                    api.getOneYearWorks(it, settings.userId, 50)
                },
                OneYearWorksMapper.INSTANCE
            )
        ).d(scheduler)
}
