/*
 * A predicate object that is true for grid items that are InfoViewItem rows.
 */
package app.threads

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object IsInfoRowPredicate : (ItemViewModel) -> Boolean {
    override fun invoke(item: ItemViewModel): Boolean {
        return item is InfoViewItem
    }
}
