/*
 * A single-method interface, so a lambda can supply the load Single.
 */
package app.request

import io.reactivex.rxjava3.core.Single

fun interface Loader {
    fun load(): Single<*>
}
