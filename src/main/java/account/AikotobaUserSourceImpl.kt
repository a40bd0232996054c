package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.support.DebugAccountsMapper

class AikotobaUserSourceImpl(
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : AikotobaUserSource {

    /**
     * No auth step here. The API result goes through DebugAccountsMapper.sOtherInstance, errors
     * through ApiErrors.mapErrors.
     */
    override fun findUserByAikotoba(aikotoba: String): gh.m_2 =
        ApiErrors.mapErrors(
            gh.j_2(api.createDebugAccount(aikotoba), DebugAccountsMapper.sOtherInstance)
        ).d(scheduler)
}
