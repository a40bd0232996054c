/*
 * Immutable grid item that carries the header's two inputs, plus a random key that makes each
 * instance a distinct item.
 */
package anniversary

import grid.ItemViewModel
import java.util.UUID

data class AnniversaryHeaderViewModel2(val isAnniversaryDay: Boolean, val postedWorkCount: Int) : ItemViewModel {
    /**
     * The key is generated once per instance, so two headers with the same flag and count still
     * compare unequal and get different itemIds; copy() also draws a new key.
     */
    val columnKey: String = UUID.randomUUID().toString()
    val spanSize: Int = 3
    /**
     * viewType reports the span size, which is always 3.
     */
    override val viewType: Int
        get() = spanSize

    override val itemId: String
        get() = columnKey

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnniversaryHeaderViewModel2) {
            return false
        }
        return this.isAnniversaryDay == other.isAnniversaryDay && this.postedWorkCount == other.postedWorkCount && this.columnKey == other.columnKey && this.spanSize == other.spanSize
    }

    override fun hashCode(): Int {
        // For example, true and a count of 5 give 1*31+5 = 36 before the key and span are mixed
        // in.
        var result = if (isAnniversaryDay) 1 else 0
        result = result * 31 + Integer.hashCode(postedWorkCount)
        result = result * 31 + columnKey.hashCode()
        result = result * 31 + Integer.hashCode(spanSize)
        return result
    }

    override fun toString(): String {
        return "AnniversaryHeaderViewModel(isAnniversaryDay=" + isAnniversaryDay + ", postedWorkCount=" + postedWorkCount + ", columnKey=" + columnKey + ", spanSize=" + spanSize + ")"
    }
}
