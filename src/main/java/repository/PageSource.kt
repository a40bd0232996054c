package repository

import io.reactivex.rxjava3.core.Single as m_2

/**
 * Loads one page of results for the page number the caller passes.
 */
interface PageSource {
    fun loadPage(page: Int): m_2<*>
}
