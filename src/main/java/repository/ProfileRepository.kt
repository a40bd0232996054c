package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.core.Scheduler as n_2

class ProfileRepository(
    val api: AuthRepository,
    val nameLookup: NorlaliaApi,
    val scheduler: n_2
) : RemoteSource {

    /**
     * The auth state stream feeds NameLookup, then data.neta is applied, then ApiErrors.toResult, and
     * last the injected scheduler.
     */
    override fun load(): m_2<*> {
        val responseUserId =
            api.observeAuthState()
        val mapper = NameLookup(this)
        val flatMapped = responseUserId.flatMap(mapper)
        val mapped = flatMapped.map { it.data.neta }
        // The error wrapping comes after both mapping steps, so it covers failures from either.
        val result = ApiErrors.toResult(mapped)
        return result.subscribeOn(scheduler)
    }
}
