/*
 * Shows a user's warnings in a RecyclerView as a header row, warning rows and an info row, each
 * picked by the view type of its AdapterItemViewModel. The view type's ordinal is the int passed
 * from getItemViewType to onCreateViewHolder. onBindViewHolder then casts the item at that
 * position to the model its holder expects.
 */
package net.garvalor.norlalia.ui.me.warning

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder

class UserWarningAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var viewModels: List<AdapterItemViewModel> = emptyList()
        set(value) {
            // Growth is reported as an append from the old size: going from 3 to 5 items inserts
            // positions 3 and 4, and the first 3 rows are not rebound. A smaller or equal size
            // redraws everything.
            val itemCount = field.size
            field = value
            if (itemCount < field.size) {
                notifyItemRangeInserted(itemCount, field.size - itemCount)
            } else {
                notifyDataSetChanged()
            }
        }
    var itemClickListener: ((workId: Int) -> Unit)? = null

    override fun getItemCount(): Int = viewModels.size
    override fun getItemViewType(position: Int): Int = viewModels[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == AdapterItemViewType.USER_WARNING_HEADER.ordinal -> {
                UserWarningHeaderViewHolder.create(parent)
            }
            viewType == AdapterItemViewType.USER_WARNING.ordinal -> {
                UserWarningViewHolder.create(parent)
            }
            viewType == AdapterItemViewType.INFO.ordinal -> {
                InfoViewViewHolder.create(parent)
            }
            else -> throw IllegalStateException(
                "AdapterItemViewType not found. $viewType"
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserWarningHeaderViewHolder -> holder.bind(viewModels[position] as UserWarningHeaderViewModel)
            is UserWarningViewHolder -> {
                val item = viewModels[position] as UserWarningViewModel
                // The listener is read when the tap happens, so it can be assigned after binding.
                holder.bind(item) { itemClickListener?.invoke(item.workId) }
            }
            is InfoViewViewHolder -> holder.bind(viewModels[position] as InfoViewModel)
        }
    }
}
