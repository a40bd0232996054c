/*
 * Gives persistent lists shared behaviour. Bulk adds go through a mutable builder, and removals
 * return a new list. Lookups and iteration are built on indexOf and listIterator(index), which
 * subclasses must provide.
 */
package app.persistent

import app.immutable.ImmutableListApi
import app.immutable.PersistentListApi

internal abstract class AbstractPersistentList<E> : PersistentListApi<E>, AbstractList<E>() {

	// region: PersistentListApi
	override fun addAll(elements: Collection<E>): PersistentListApi<E> {
		val builder = builder()
		builder.addAll(elements)
		return builder.build()
	}

	final override fun subList(fromIndex: Int, toIndex: Int): List<E> {
		return ImmutableListApi.SubList(this, fromIndex, toIndex)
	}

	final override fun removeAll(elements: Collection<E>): PersistentListApi<E> {
		return removeWhere { elements.contains(it) }
	}
	// endregion

	final override fun remove(element: E): PersistentListApi<E> {
		// Only the first occurrence is removed; if nothing matches, the same instance is returned
		// unchanged.
		val index = indexOf(element)
		return when (index) {
			-1 -> this
			else -> removeAt(index)
		}
	}

	final override fun listIterator(): ListIterator<E> {
		return listIterator(0)
	}

	final override fun contains(element: E): Boolean {
		return indexOf(element) != -1
	}

	final override fun containsAll(elements: Collection<E>): Boolean {
		return elements.all { contains(it) }
	}

	final override fun iterator(): Iterator<E> {
		return listIterator(0)
	}

}
