/*
 * Contract turning text into its translation as one async result.
 */
package app.translate

import io.reactivex.rxjava3.core.Single

interface Translator {
  fun translate(text: String): Single<String>
}
