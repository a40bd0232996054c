package repository

import gh.m_2

/**
 * Loads one result and takes no page argument.
 */
interface CountSource {
    fun load(): m_2<*>
}
