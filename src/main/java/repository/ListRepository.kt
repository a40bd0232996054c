package repository

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.core.Scheduler as n_2

class ListRepository(
    val api: AuthRepository,
    val nameLookup: NorlaliaApi,
    val scheduler: n_2
) : ListSource {

    /**
     * Same chain as PageRepository.loadPage, with ListMapper and data.tortaNor in place of the page mapper
     * and b1_2.d.
     */
    override fun loadItems(page: Int): m_2<*> {
        val responseUserId =
            api.observeAuthState()
        val mapper = ListMapper(this, page)
        val flatMapped = responseUserId.flatMap(mapper)
        val mapped = flatMapped.map { it.data.tortaNor }
        // The error wrapping comes after both mapping steps, so it covers failures from either.
        val result = ApiErrors.toResult(mapped)
        return result.subscribeOn(scheduler)
    }
}
