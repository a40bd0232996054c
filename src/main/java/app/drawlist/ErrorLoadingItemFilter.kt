/*
 * A predicate that is true for any InfoViewItem, used to remove loading or error rows before an
 * error row is added.
 */
package app.drawlist

import grid.ItemViewModel

import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object ErrorLoadingItemFilter : (ItemViewModel) -> Boolean {
    override fun invoke(it: ItemViewModel): Boolean {
        return it is InfoViewItem
    }
}
