package account

import net.garvalor.norlalia.common.model.api.NorlaliaDebugAccount

import app.api.ApiErrors
import app.api.NorlaliaApi

class AikotobaUserSourceImpl(
    private val api: NorlaliaApi,
    private val scheduler: io.reactivex.rxjava3.core.Scheduler
) : AikotobaUserSource {

    /**
     * No auth step here. The API result is mapped to its debug accounts, errors
     * through ApiErrors.toResult.
     */
    override fun findUserByAikotoba(aikotoba: String): io.reactivex.rxjava3.core.Single<List<NorlaliaDebugAccount>> =
        ApiErrors.toResult(
            api.createDebugAccount(aikotoba).map { it.data.debugAccounts }
        ).subscribeOn(scheduler)
}
