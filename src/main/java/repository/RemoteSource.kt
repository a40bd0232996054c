package repository

import io.reactivex.rxjava3.core.Single as m_2

/**
 * Loads one remote result; callers get back an m_2 whose element type is left open.
 */
interface RemoteSource {
    fun load(): m_2<*>
}
