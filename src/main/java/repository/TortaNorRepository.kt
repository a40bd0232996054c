/*
 * Loads tortaNor data for an id the caller gives. Each string from the auth state stream goes to
 * getTortaNor together with that id, data.tortaNor is taken out, ApiErrors.toResult wraps it, and
 * the chain is subscribed on the scheduler.
 */
package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class TortaNorRepository(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : TortaNorSource {

    /**
     * Same chain as OdaiRepository.load, with TortaNorMapper and data.tortaNor in place of OdaiMapper
     * and data.odai.
     */
    override fun load(id: Int): Single<*> {
        val responseUserId =
            authRepository.observeAuthState()
        // Each load call builds its own mapper that holds that call's id.
        val mapper = TortaNorMapper(this, id)
        val flatMapped = responseUserId.flatMap(mapper)
        val mapped = flatMapped.map { it.data.tortaNor }
        val result = ApiErrors.toResult(mapped)
        return result.subscribeOn(scheduler)
    }
}
