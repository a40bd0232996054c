/*
 * Array-backed binary min-heap ordered by the entries' compareTo, with the smallest entry at index
 * 0. Entries are told their slot through setIndex and their owner through setHeap, so removeAt can
 * take any entry out by position. add appends an entry and sifts it up.
 */
package app.coroutines

import oi.x0_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

@Suppress("UNCHECKED_CAST")
internal open class IndexedHeap<T : Indexed> where T : Comparable<T> {
    /**
     * Starts null, gets four slots on the first add and doubles when full: 4, 8, 16.
     */
    var items: Array<T?>? = null

    val size: Int
        get() = _size

    @Volatile
    private var _size = 0

    fun add(c: x0_2.c_2) {
        c.setHeap(this as x0_2.d_2)
        var items = this.items
        if (items == null) {
            items = arrayOfNulls<Indexed>(4) as Array<T?>
            this.items = items
        } else if (size >= items.size) {
            items = items.copyOf(size * 2)
            this.items = items
        }
        val lastIndex = size
        _size = this.size + 1
        items[lastIndex] = c as T
        c.d = lastIndex
        siftUp(lastIndex)
    }

    fun removeAt(index: Int): T {
        val items = items!!
        var index = index
        // size drops first, so after this line size is the index of the last entry, which is
        // swapped into the hole.
        _size = _size - 1
        if (index < size) {
            swap(index, size)
            val parent = (index - 1) / 2
            // A moved entry smaller than its parent can only go up. Otherwise it sifts down: for
            // example, index 2 compares with children 5 and 6 and swaps with the smaller.
            if (index > 0 && items[index]!! < items[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                while (true) {
                    var left = 2 * index + 1
                    if (left >= size) break
                    val right = left + 1
                    if (right < size && items[right]!! < items[left]!!) left = right
                    if (items[index]!! <= items[left]!!) break
                    swap(index, left)
                    index = left
                }
            }
        }
        // The removed entry now sits in the old last slot, where it is detached, given index -1
        // and cleared.
        val result = items[size]!!
        result.setHeap(null)
        result.setIndex(-1)
        items[size] = null
        return result
    }

    fun siftUp(index: Int) {
        var index = index
        while (index > 0) {
            val items = items!!
            val parent = (index - 1) / 2
            if (items[parent]!! <= items[index]!!) break
            swap(index, parent)
            index = parent
        }
    }

    fun swap(
        i: Int,
        j: Int,
    ) {
        val items = items!!
        val t = items[j]!!
        val u = items[i]!!
        items[i] = t
        items[j] = u
        t.setIndex(i)
        u.setIndex(j)
    }

    companion object {
        val SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap::class.java, "_size")
    }
}
