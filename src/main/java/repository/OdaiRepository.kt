package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class OdaiRepository(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : OdaiSource {

    /**
     * Same chain as NetaRepository.load, except the mapper also carries the page and data.odai
     * maps the result.
     */
    override fun load(id: Int): Single<*> {
        val responseUserId =
            authRepository.observeAuthState()
        val mapper = OdaiMapper(this, id)
        val flatMapped = responseUserId.flatMap(mapper)
        val mapped = flatMapped.map { it.data.odai }
        // The error wrapping comes after both mapping steps, so it covers failures from either.
        val result = ApiErrors.toResult(mapped)
        return result.subscribeOn(scheduler)
    }
}
