package app.userevent.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.a1_2
import androidx.lifecycle.s_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ViewHolderBelvoLixHeaderBinding
import app.databinding2.ViewHolderUserEventItemBinding
import bindingutil.BindingInflater
import belvolix.EventViewHolder
import belvolix.ViewClickAdapter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.DotImageView
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder
import util.ClickUtils

class UserEventAdapter(lifecycleOwner: a1_2) :
    ListAdapter<CellSizeProvider, RecyclerView.ViewHolder>(UserEventDiffCallback()) {

    /**
     * Passed to both info and ad holders when they are bound.
     */
    val lifecycleOwner: s_2 = lifecycleOwner
    var onCreateUserEventClick: (() -> Unit)? = null
    var onUserEventItemClick: ((Int, DotImageView, TextView) -> Unit)? = null

    /**
     * The cellHeight ordinal is the view type, so every ordinal in use must be one of 21, 20, 1 or
     * 0 handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).cellHeight.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventViewHolder) {
            // The callback is read at click time, so setting it after binding still works; while
            // it is null, a click does nothing.
            ClickUtils.setOnClickListener(holder.binding.createUserEventButtonView, ViewClickAdapter { onCreateUserEventClick?.invoke() })
        } else if (holder is UserEventItemViewHolder) {
            // This cast throws if the item at a UserEventItemViewHolder position is not a
            // UserEventViewModel.
            val viewData = getItem(position) as UserEventViewModel
            // Captured at bind time, so a later change reaches only rows bound afterwards.
            val onItemClick = onUserEventItemClick
            val binding = holder.binding
            binding.setViewModel(viewData)
            binding.root.setOnClickListener(UserEventItemClickListener(0, onItemClick, viewData, holder))
        } else if (holder is InfoViewHolder) {
            holder.bind(getItem(position) as InfoViewItem, lifecycleOwner)
        } else if (holder is LargeAdsViewHolder) {
            holder.bind(lifecycleOwner)
        }
    }

    /**
     * Any view type other than these four throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        21 -> {
            val binding = BindingInflater.inflate(
                parent, R.layout.view_holder_event_catalog_header, parent, false, null,
                "inflate(\n               \u2026      false\n            )"
            ) as ViewHolderBelvoLixHeaderBinding
            EventViewHolder(binding)
        }
        20 -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewDataBinding.l(inflater, R.layout.view_holder_user_event_item, parent, false) as ViewHolderUserEventItemBinding
            UserEventItemViewHolder(binding)
        }
        1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)
        0 -> LargeAdsViewHolder.LargeAdsViewHolderFactory.create(parent)
        else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
    }
}
