/*
 * Renders the reply screen's flat list of row models in a RecyclerView. Each row's viewType enum
 * ordinal serves as the view type. onCreateViewHolder maps that type to one of four holder kinds,
 * and onBindViewHolder casts the row model to match the holder. The two listener fields are handed
 * to holders only when those holders are created.
 */
package net.garvalor.norlalia.ui.work.replythread

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder
import net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewHolder
import net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewListener
import net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewModel
import net.garvalor.norlalia.ui.work.detail.WorkThreadViewHolder
import net.garvalor.norlalia.ui.work.detail.WorkThreadViewModel

class ReplyThreadAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed into each header holder as it is created, so it must be set before the list first
     * shows rows.
     */
    var workThreadHeaderViewHolderListener: WorkThreadHeaderViewListener? = null
    /**
     * Passed into each thread holder as it is created.
     */
    var workThreadViewHolderListener: WorkThreadViewHolder.Listener? = null

    /**
     * Assigning a new list redraws every row, with no diffing against the old list.
     */
    var viewModels: List<AdapterItemViewModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    /**
     * The enum ordinal is the view type, and onCreateViewHolder compares against the same
     * ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return viewModels[position].viewType.ordinal
    }

    /**
     * Any view type other than the four handled here throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            AdapterItemViewType.WORK_THREAD_HEADER.ordinal -> WorkThreadHeaderViewHolder.createViewHolder(
                parent,
                workThreadHeaderViewHolderListener
            )
            AdapterItemViewType.WORK_THREAD.ordinal -> WorkThreadViewHolder.createViewHolder(
                parent,
                workThreadViewHolderListener
            )
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    /**
     * Each cast relies on a row's viewType matching its model class. An ad row ignores its model
     * and binds only the lifecycle owner.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InfoViewViewHolder -> holder.bind(viewModels[position] as InfoViewModel)
            is WorkThreadHeaderViewHolder -> holder.bind(viewModels[position] as WorkThreadHeaderViewModel)
            is WorkThreadViewHolder -> holder.bind(viewModels[position] as WorkThreadViewModel)
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
        }
    }
}
