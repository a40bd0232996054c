/*
 * A grid-item predicate that is true only for InfoViewItem instances.
 */
package timeline

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

internal object IsViewItem : (ItemViewModel) -> Boolean {
    override fun invoke(item: ItemViewModel): Boolean = item is InfoViewItem
}
