/*
 * Walks a backing array in both directions from the start index, throwing NoSuchElementException
 * when hasNext or hasPrevious is false.
 */
package app.persistent

import java.util.NoSuchElementException

internal class ArrayListIterator<out T>(
	private val buffer: Array<out T>,
	index: Int,
	size: Int
) : AbstractListIterator<T>(index, size) {

	override fun next(): T {
		if (!hasNext()) throw NoSuchElementException()
		return buffer[index++]
	}

	override fun previous(): T {
		if (!hasPrevious()) throw NoSuchElementException()
		return buffer[--index]
	}
}
