/*
 * Tells ListAdapter how to diff rows of mixed types. User event rows match by id and compare by
 * equality, info items use their own size and type checks, and every other item is matched by cell
 * height alone.
 */
package app.userevent.list

import androidx.recyclerview.widget.DiffUtil
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem

class UserEventDiffCallback : DiffUtil.ItemCallback<CellSizeProvider>() {
    /**
     * Types not listed here never count as having unchanged content, so matched ones always
     * rebind.
     */
    override fun areContentsTheSame(oldItem: CellSizeProvider, newItem: CellSizeProvider): Boolean {
        return when {
            oldItem is UserEventViewModel -> oldItem == newItem as? UserEventViewModel
            oldItem is InfoViewItem -> oldItem.hasSameSize(newItem as? InfoViewItem)
            oldItem is AdGridItem && newItem is AdGridItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: CellSizeProvider, newItem: CellSizeProvider): Boolean {
        return when {
            oldItem is UserEventViewModel -> {
                if (newItem !is UserEventViewModel) return false
                oldItem.id == newItem.id
            }
            oldItem is InfoViewItem -> oldItem.hasSameInfoViewType(newItem as? InfoViewItem)
            else -> oldItem.getCellHeight() == newItem.getCellHeight()
        }
    }
}
