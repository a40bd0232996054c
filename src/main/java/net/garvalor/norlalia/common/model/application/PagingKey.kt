/*
 * Wraps an untyped next-page key and reports whether another page exists.
 */
package net.garvalor.norlalia.common.model.application

import java.util.Date

data class PagingKey(private val nextKey: Any?) {
    /**
     * A null key, or a key whose string form is empty, means there is no next page.
     */
    val existsNextPage: Boolean get() = (nextKey?.toString()?.isNotEmpty() == true)

    /**
     * These accessors are unchecked casts. A key of the wrong type or a null key throws.
     */
    val keyAsLong: Long get() = nextKey as Long
    val keyAsString: String get() = nextKey as String
    val keyAsDate: Date get() = nextKey as Date

    companion object {
        fun empty() = PagingKey(nextKey = null)
    }
}
