/*
 * Matches only InfoViewItem instances; every other ItemViewModel is rejected.
 */
package app.notes

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object ViewCommonItemFilter: (ItemViewModel)->Boolean {
    override fun invoke(item: ItemViewModel): Boolean = item is InfoViewItem

}
