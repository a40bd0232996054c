/*
 * Maps an index to mapper's result for the list element at that position.
 */
package neta.items

class IndexedItemMapper(private val items: List<Any?>, private val mapper: (Any?) -> Any?) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper.invoke(item)
    }
}
