/*
 * Predicate matching any InfoViewItem, used to drop the loading row after a successful load.
 */
package altaza

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object InfoViewItemFilter : (ItemViewModel) -> Boolean {
  override fun invoke(itemViewModel: ItemViewModel): Boolean = itemViewModel is InfoViewItem
}
