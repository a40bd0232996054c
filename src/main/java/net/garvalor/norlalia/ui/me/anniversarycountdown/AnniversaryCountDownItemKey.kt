package net.garvalor.norlalia.ui.me.anniversarycountdown

/**
 * Maps an item index to the key of the item at that index.
 */
class AnniversaryCountDownItemKey<T>(
    val key: (T) -> Any,
    val items: List<T>
) : (Int) -> Any {
    /**
     * index must be within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
