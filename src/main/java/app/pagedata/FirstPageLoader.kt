package app.pagedata

import gh.m_2

interface FirstPageLoader {

    /**
     * The implementation requests getSolsaBex with the current access token.
     */
    fun loadFirst(): m_2<Any>
}
