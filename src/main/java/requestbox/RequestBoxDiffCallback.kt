/*
 * Tells DiffUtil which rows stand for the same item and whether they need rebinding. It branches
 * on the old item's type and casts the new one; a type mismatch makes the cast null. Request rows
 * compare only requestId in both checks, so a row with the same id but different text or icon
 * counts as unchanged.
 */
package requestbox

import androidx.recyclerview.widget.DiffUtil
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem

class RequestBoxDiffCallback : DiffUtil.ItemCallback<CellSizeProvider>() {
    override fun areItemsTheSame(item: CellSizeProvider, other: CellSizeProvider): Boolean {
        return when (item) {
            is RequestBoxRequestViewModel -> {
                val oldItem = item
                val newItem = other as? RequestBoxRequestViewModel
                oldItem.requestId == newItem?.requestId
            }
            is InfoViewItem -> {
                val oldItem = item
                val newItem = other as? InfoViewItem
                // Receives null when the other item is not an InfoViewItem.
                oldItem.hasSameSize(newItem)
            }
            is AdGridItem -> {
                val newItem = other as? AdGridItem
                // Any two ad items count as the same item, whatever their content.
                newItem != null
            }
            else -> false
        }
    }

    override fun areContentsTheSame(item: CellSizeProvider, other: CellSizeProvider): Boolean {
        return when (item) {
            is RequestBoxRequestViewModel -> {
                val oldItem = item
                val newItem = other as? RequestBoxRequestViewModel
                oldItem.requestId == newItem?.requestId
            }
            is InfoViewItem -> {
                val oldItem = item
                val newItem = other as? InfoViewItem
                oldItem.hasSameInfoViewType(newItem)
            }
            else -> {
                // Items of any other type count as equal when their cell heights match.
                val oldItem = item
                val newItem = other
                oldItem.getCellHeight() == newItem.getCellHeight()
            }
        }
    }
}
