/*
 * Read-only iterator over an array, front to back.
 */
package ei

internal class ArrayIterator<out T>(
	private val array: Array<out T>
) : Iterator<T> {
	private var index = 0
	override fun hasNext(): Boolean { return index < array.size }
	override fun next(): T {
		// The index is bumped before the failing access, so stepping it back keeps it at the array
		// size.
		try { return array[index++] } catch (e: ArrayIndexOutOfBoundsException) {
			index--
			throw NoSuchElementException(e.message)
		}
	}
	fun remove() { throw UnsupportedOperationException("Operation is not supported for read-only collection") }
}
