/*
 * Contract for loading a list of items for a tag string, as a Single.
 */
package app.data

import io.reactivex.rxjava3.core.Single

interface TagSource {
    fun fetchByTag(tag: String): Single<List<*>>
}
