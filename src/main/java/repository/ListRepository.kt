package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import gh.g_2
import gh.j_2
import gh.m_2
import te.b_2
import vg.n_2

class ListRepository(
    val api: AuthRepository,
    val nameLookup: NorlaliaApi,
    val scheduler: n_2
) : ListSource {

    /**
     * Same chain as PageRepository.loadPage, with ListMapper and b_2.i in place of the page mapper
     * and b1_2.d.
     */
    override fun loadItems(page: Int): m_2<*> {
        val responseUserId =
            api.observeAuthState()
        val mapper = ListMapper(this, page)
        val flatMapped = g_2(
            responseUserId,
            mapper
        )
        val resultMapper = b_2.i
        val mapped = j_2(
            flatMapped,
            resultMapper
        )
        // The error wrapping comes after both mapping steps, so it covers failures from either.
        val result = ApiErrors.toResult(mapped)
        return result.d(scheduler)
    }
}
