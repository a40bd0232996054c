/*
 * Same test as InfoViewItemFilter; the load error path uses it to clear info rows before adding
 * the error row.
 */
package altaza

import grid.ItemViewModel
import net.garvalor.norlalia.viewcommon.view.InfoViewItem

object InfoViewItemPredicate : (ItemViewModel) -> Boolean {
  override fun invoke(itemViewModel: ItemViewModel): Boolean = itemViewModel is InfoViewItem
}
