/*
 * Declares a factory that returns a Single for an animation id.
 */
package app.data2

import io.reactivex.rxjava3.core.Single

interface AnimationCopyFactory {
    fun create(id: Int): Single<*>
}
