/*
 * Matches any grid item that is an InfoViewItem, such as the loading row or the error row.
 */
package users

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object InfoItemPredicate : (ItemViewModel) -> Boolean {
    override fun invoke(item: ItemViewModel): Boolean {
        return item is InfoViewItem
    }
}
