package app.pagedata

import io.reactivex.rxjava3.core.Single as m_2

interface FirstPageLoader {

    /**
     * The implementation requests getSolsaBex with the current access token.
     */
    fun loadFirst(): m_2<Any>
}
