/*
 * A predicate that is true for any InfoViewItem, used to drop the loading row before a page of
 * results is added.
 */
package app.drawlist

import grid.ItemViewModel

import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object SuccessLoadingItemFilter : (ItemViewModel) -> Boolean {
    override fun invoke(it: ItemViewModel): Boolean {
        return it is InfoViewItem
    }
}
