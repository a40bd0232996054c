/*
 * A grid-item predicate that is true only for UuidKey or InfoViewItem instances.
 */
package timeline

import app.save.ui.UuidKey
import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

internal object IsInteractiveItem : (ItemViewModel) -> Boolean {
    override fun invoke(item: ItemViewModel): Boolean = item is UuidKey || item is InfoViewItem
}
