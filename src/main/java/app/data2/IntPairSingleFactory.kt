/*
 * Declares a factory that builds a Single from two int arguments.
 */
package app.data2

import io.reactivex.rxjava3.core.Single

interface IntPairSingleFactory {
    fun create(first: Int, second: Int): Single<*>
}
