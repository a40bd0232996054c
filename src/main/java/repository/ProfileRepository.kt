package repository

import androidx.compose.ui.platform.l2_2
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import gh.g_2
import gh.j_2
import gh.m_2
import vg.n_2

class ProfileRepository(
    val api: AuthRepository,
    val nameLookup: NorlaliaApi,
    val scheduler: n_2
) : RemoteSource {

    /**
     * The auth state stream feeds NameLookup, then l2_2.n is applied, then ApiErrors.toResult, and
     * last the injected scheduler.
     */
    override fun load(): m_2<*> {
        val responseUserId =
            api.observeAuthState()
        val mapper = NameLookup(this)
        val flatMapped = g_2(
            responseUserId,
            mapper
        )
        val resultMapper = l2_2.n
        val mapped = j_2(
            flatMapped,
            resultMapper
        )
        // The error wrapping comes after both mapping steps, so it covers failures from either.
        val result = ApiErrors.toResult(mapped)
        return result.d(scheduler)
    }
}
