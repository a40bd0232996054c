/*
 * Declares a source whose observeItems returns a Single of unspecified element type.
 */
package app.data.repository

import io.reactivex.rxjava3.core.Single

interface ItemSource {

	fun observeItems(): Single<*>
}
