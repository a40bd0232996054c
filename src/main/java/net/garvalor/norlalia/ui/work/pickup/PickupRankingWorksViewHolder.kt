/*
 * Shows ranking works as a horizontally scrolling cell inside an outer RecyclerView. The init
 * block builds the inner list once per holder: a horizontal layout manager, dp-based spacing, and
 * a RankingWorkAdapter. It also wires the adapter's callbacks and the load-more text to this
 * holder's listener properties. bind then hands each new PickupRankingWorksViewModel's items to
 * that inner adapter.
 */
package net.garvalor.norlalia.ui.work.pickup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderRankingBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.work.ranking.RankingWorkAdapter

/**
 * ランキング横スクロールのピックアップセル
 */
class PickupRankingWorksViewHolder(private val binding: ViewHolderRankingBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Setting this stores the list on the holder and asks the inner adapter to redraw. The
     * adapter's own list is assigned only in bind.
     */
    var viewModels: List<AdapterItemViewModel> = emptyList()
        set(value) {
            field = value

            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

    /**
     * These listeners are nullable and read at click time. They can be set after construction, and
     * a click is ignored while they are null.
     */
    var itemClickListener: ((Int, ImageView) -> Unit)? = null
    var likeImageViewClickListener: ((Int) -> Unit)? = null
    var loadMoreClickListener: (() -> Unit)? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        val margin = binding.root.context.dp(16)
        // Passes 8dp as the first spacing value and 16dp in the second and fourth positions,
        // leaving the others at 0.
        binding.recyclerView.addItemDecoration(CustomItemDecoration(binding.root.context.dp(8), margin, 0, margin, 0, 0))
        binding.recyclerView.adapter = RankingWorkAdapter(ratio = 1f).apply {
            // The lambda reads the holder's listener on each click rather than capturing it now,
            // so later reassignments take effect.
            this.itemClickListener = { workId, thumnailImageView ->
                this@PickupRankingWorksViewHolder.itemClickListener?.invoke(workId, thumnailImageView)
            }
            this.likeImageViewClickListener = {
                this@PickupRankingWorksViewHolder.likeImageViewClickListener?.invoke(it)
            }
        }
        binding.loadMoreTextView.setOnClickListener {
            loadMoreClickListener?.invoke()
        }
    }

    /**
     * If the adapter is not a RankingWorkAdapter, the cast yields null and the assignment is
     * skipped.
     */
    fun bind(pickupRankingWorksViewModel: PickupRankingWorksViewModel) {
        (binding.recyclerView.adapter as? RankingWorkAdapter)?.viewModels = pickupRankingWorksViewModel.viewModels
    }

    companion object {
        /**
         * Inflates the layout with attachToRoot false, because the RecyclerView attaches the
         * holder's view itself.
         */
        fun createViewHolder(parent: ViewGroup): PickupRankingWorksViewHolder {
            return PickupRankingWorksViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.view_holder_ranking,
                            parent,
                            false
                    )
            )
        }
    }
}
