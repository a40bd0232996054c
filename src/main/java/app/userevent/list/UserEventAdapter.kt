/*
 * Feeds a RecyclerView from a diffed list of CellSizeProvider items and picks each row's layout
 * from the item's cell height. getItemViewType turns the height into a view type, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then branches on the holder's
 * class to wire clicks or bind data. The owner sets the two callback properties, which are read
 * during binding, and lifecycleOwner is passed to the info and ad holders when they bind.
 */
package app.userevent.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AvatarTextBaseBinding
import app.databinding2.PrimaryButtonBinding2
import belvolix.EventViewHolder
import belvolix.ViewClickAdapter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.DotImageView
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder

class UserEventAdapter(lifecycleOwner: LifecycleOwner) :
    ListAdapter<CellSizeProvider, RecyclerView.ViewHolder>(UserEventDiffCallback()) {

    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    var onCreateUserEventClick: (() -> Unit)? = null
    var onUserEventItemClick: ((Int, DotImageView, TextView) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // The view type is the cell height minus one. A height of 22 gives 21 (header), 21 gives
        // 20 (user event row), 2 gives 1 (info) and 1 gives 0 (ad); any other height makes
        // onCreateViewHolder throw.
        return getItem(position).getCellHeight() - 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventViewHolder) {
            // The lambda reads onCreateUserEventClick at tap time, so a callback assigned after
            // binding still takes effect.
            holder.binding.primaryButton.setOnClickListener { onCreateUserEventClick?.invoke() }
        } else if (holder is UserEventItemViewHolder) {
            // Relies on a cell height of 21 being used only by UserEventViewModel items; for any
            // other item this cast throws.
            val viewData = getItem(position) as UserEventViewModel
            // The callback is captured at bind time, so a later reassignment of
            // onUserEventItemClick reaches already-bound rows only after they rebind.
            val onItemClick = onUserEventItemClick
            val binding = holder.binding
            // The binding writes image and title from the bound item on its next frame.
            binding.setViewData(viewData)
            binding.root.setOnClickListener { onItemClick?.invoke(viewData.id, binding.avatarImage, binding.nameText) }
        } else if (holder is InfoViewHolder) {
            holder.bind(getItem(position) as InfoViewItem, lifecycleOwner)
        } else if (holder is LargeAdsViewHolder) {
            holder.bind(lifecycleOwner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        21 -> {
            val binding = DataBindingUtil.inflate<PrimaryButtonBinding2>(
                LayoutInflater.from(parent.context), R.layout.view_holder_event_catalog_header, parent, false
            )
            EventViewHolder(binding)
        }
        20 -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<AvatarTextBaseBinding>(inflater, R.layout.view_holder_user_event_item, parent, false)
            UserEventItemViewHolder(binding)
        }
        1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)
        0 -> LargeAdsViewHolder.LargeAdsViewHolderFactory.create(parent)
        else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
    }
}
