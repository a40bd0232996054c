/*
 * Lets a heap entry be told its slot and owning heap.
 */
package app.coroutines

import oi.x0_2

internal interface Indexed {
    fun setIndex(index: Int)

    fun setHeap(heap: x0_2.d_2?)
}
