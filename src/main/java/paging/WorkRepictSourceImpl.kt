package paging

import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class WorkRepictSourceImpl(
    private val authRepository: AuthRepository,
    val api: NorlaliaApi,
    private val scheduler: Scheduler,
) : WorkRepictSource {
    /**
     * repict chooses between repicting and unrepicting the work workId; only the response data is
     * kept, and errors are mapped by toResult.
     */
    override fun load(workId: Int, repict: Boolean): Single<Any> =
        authRepository.observeAuthState().flatMap(WorkRepictMapper<String, Single<NorlaliaResponse>>(repict, this, workId))
            .map<Any> { it.data }
            .toResult().subscribeOn(scheduler)
}
