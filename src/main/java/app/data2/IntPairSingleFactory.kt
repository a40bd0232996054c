package app.data2

import single.Single

/**
 * Returns a single built from two int arguments.
 */
interface IntPairSingleFactory {
    fun create(first: Int, second: Int): Single<*>
}
