/*
 * Predicate object matching info-view items, so list removals can drop the loading or error rows.
 */
package app.notes

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object InfoViewFilter : (ItemViewModel) -> Boolean {
    override fun invoke(item: ItemViewModel): Boolean {
        return item is InfoViewItem
    }
}
