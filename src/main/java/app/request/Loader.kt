package app.request

import gh.m_2

/**
 * Single-method contract, so a lambda can supply the stream to load.
 */
fun interface Loader {
    fun load(): m_2<*>
}
