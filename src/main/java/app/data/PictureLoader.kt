/*
 * A single-method contract that acts on an id and completes without emitting a value.
 */
package app.data

fun interface PictureLoader {
    fun load(id: Int): io.reactivex.rxjava3.core.Completable
}
