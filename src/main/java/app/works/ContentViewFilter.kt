/*
 * Predicate that accepts only grid items that are InfoViewItem instances.
 */
package app.works

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object ContentViewFilter : (ItemViewModel) -> Boolean {
    override fun invoke(item: ItemViewModel) = item is InfoViewItem
}
