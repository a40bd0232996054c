/*
 * Wraps an untyped next-page cursor; a null key, or one that prints as empty text, means there is
 * no further page.
 */
package net.garvalor.norlalia.model

import java.util.Date

data class PagingKey(private val nextKey: Any?) {
    val existsNextPage get() = !(nextKey == null || nextKey.toString().isEmpty())

    /**
     * Casts throw if the key is null or of another type.
     */
    val keyAsLong get() = nextKey as Long
    val keyAsString get() = nextKey as String
    val keyAsDate get() = nextKey as Date

    companion object {
        fun empty() = PagingKey(null)
    }
}
