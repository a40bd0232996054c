package net.garvalor.norlalia.viewcommon.view.ads

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import java.util.UUID

/**
 * By default each instance gets a random id, so default items have distinct getItemId values.
 */
class AdGridItem(
    val columnKey: String = UUID.randomUUID().toString(),
    val span: Int = 3,
    val viewType: Int = 1
) : CellSizeProvider,
    ItemViewModel {
    override fun getViewType(): Int = span

    override fun getItemId(): String = columnKey

    override fun getCellHeight(): Int = viewType
}
