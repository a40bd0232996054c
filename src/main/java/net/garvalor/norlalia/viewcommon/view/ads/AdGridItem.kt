/*
 * Grid cell placeholder for an ad, with span 3 and height 1 by default, and a random key so each
 * instance is a distinct item.
 */
package net.garvalor.norlalia.viewcommon.view.ads

import net.garvalor.norlalia.viewcommon.view.SpanCellItem
import java.util.UUID

class AdGridItem(
    val columnKey: String = UUID.randomUUID().toString(),
    val span: Int = 3,
    private val cellHeight: Int = 1
) : SpanCellItem(span) {
    override val itemId: String get() = columnKey

    override fun getCellHeight(): Int = cellHeight
}
