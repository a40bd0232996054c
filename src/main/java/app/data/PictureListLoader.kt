/*
 * A single-method contract that takes an id and a flag and emits one untyped result.
 */
package app.data

fun interface PictureListLoader {
    fun load(id: Int, like: Boolean): io.reactivex.rxjava3.core.Single<Any>
}
