/*
 * A single-method contract that loads one value of unspecified type for an id.
 */
package app.data

fun interface PictureLoaderWithSize {
    fun load(id: Int): io.reactivex.rxjava3.core.Single<*>
}
