/*
 * Loads jalneRel data. The string emitted by observeAuthState is passed by JalneRelMapper to
 * getJalneRel, data.jalneRel is taken from the response, ApiErrors.toResult wraps that, and the
 * whole chain is subscribed on the injected scheduler.
 */
package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class JalneRelRepository(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : JalneRelSource {

    /**
     * Same chain as NetaRepository.load, with JalneRelMapper and data.jalneRel in place of NetaMapper and
     * data.neta.
     */
    override fun load(): Single<*> {
        val responseUserId =
            authRepository.observeAuthState()
        val mapper = JalneRelMapper(this)
        val flatMapped = responseUserId.flatMap(mapper)
        val mapped = flatMapped.map { it.data.jalneRel }
        val result = ApiErrors.toResult(mapped)
        // subscribeOn applies to the whole chain above it, so the auth lookup and the request both
        // start on the scheduler.
        return result.subscribeOn(scheduler)
    }
}
