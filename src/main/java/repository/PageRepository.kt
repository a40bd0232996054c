package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.support.b1_2
import gh.g_2
import gh.j_2
import gh.m_2
import vg.n_2

class PageRepository(
    val api: AuthRepository,
    val nameLookup: NorlaliaApi,
    val scheduler: n_2
) : PageSource {

    /**
     * Same chain as ProfileRepository.load, except the mapper also carries the page and b1_2.d
     * maps the result.
     */
    override fun loadPage(page: Int): m_2<*> {
        val responseUserId =
            api.observeAuthState()
        val mapper = PageMapper(this, page)
        val flatMapped = g_2(
            responseUserId,
            mapper
        )
        val resultMapper = b1_2.d
        val mapped = j_2(
            flatMapped,
            resultMapper
        )
        // The error wrapping comes after both mapping steps, so it covers failures from either.
        val result = ApiErrors.toResult(mapped)
        return result.d(scheduler)
    }
}
