package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class NetaRepository(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : NetaSource {

    /**
     * The auth state stream feeds NetaMapper, then data.neta is applied, then ApiErrors.toResult, and
     * last the injected scheduler.
     */
    override fun load(): Single<*> {
        val responseUserId =
            authRepository.observeAuthState()
        val mapper = NetaMapper(this)
        val flatMapped = responseUserId.flatMap(mapper)
        val mapped = flatMapped.map { it.data.neta }
        // The error wrapping comes after both mapping steps, so it covers failures from either.
        val result = ApiErrors.toResult(mapped)
        return result.subscribeOn(scheduler)
    }
}
