package repository

import io.reactivex.rxjava3.core.Single as m_2

/**
 * Loads one result and takes no page argument.
 */
interface CountSource {
    fun load(): m_2<*>
}
