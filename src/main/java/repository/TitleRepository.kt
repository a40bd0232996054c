package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.support.m0_2
import gh.g_2
import gh.j_2
import gh.m_2
import vg.n_2

class TitleRepository(
    val api: AuthRepository,
    val nameLookup: NorlaliaApi,
    val scheduler: n_2
) : CountSource {

    /**
     * Same chain as ProfileRepository.load, with TitleMapper and m0_2.d in place of NameLookup and
     * l2_2.n.
     */
    override fun load(): m_2<*> {
        val responseUserId =
            api.observeAuthState()
        val mapper = TitleMapper(this)
        val flatMapped = g_2(
            responseUserId,
            mapper
        )
        val resultMapper = m0_2.d
        val mapped = j_2(
            flatMapped,
            resultMapper
        )
        // The error wrapping comes after both mapping steps, so it covers failures from either.
        val result = ApiErrors.toResult(mapped)
        return result.d(scheduler)
    }
}
