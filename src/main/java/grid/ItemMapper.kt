/*
 * Converts any item to a view model; toViewModel narrows the result to U.
 */
package grid

interface ItemMapper<T, U : ItemViewModel> {
    fun map(item: Any?): ItemViewModel

    @Suppress("UNCHECKED_CAST")
    fun toViewModel(item: T): U = map(item) as U
}
