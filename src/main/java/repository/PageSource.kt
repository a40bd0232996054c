package repository

import gh.m_2

/**
 * Loads one page of results for the page number the caller passes.
 */
interface PageSource {
    fun loadPage(page: Int): m_2<*>
}
