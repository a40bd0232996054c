/*
 * Shows a mixed list of view models as work cards, large ads, info rows and a carousel.
 * getItemViewType returns the ordinal of each model's viewType, and onCreateViewHolder maps that
 * ordinal back to a holder factory. onBindViewHolder then casts the model at that position to the
 * type the holder expects. The work callbacks are looked up when a tap happens, but the carousel
 * callbacks are passed as values at bind time.
 */
package net.garvalor.norlalia.ui.work

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder

class WorkAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((Int) -> Unit)? = null
    var likeImageViewClickListener: ((Int) -> Unit)? = null
    var carouselItemClickListener: ((CarouseItemViewModel) -> Unit)? = null
    var carouselItemByNameClickListener: ((CarouseItemViewModel) -> Unit)? = null
    var anniversaryItemClickListener: (() -> Unit)? = null

    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            val size = field.size
            field = value
            // A longer list is treated as appended items; anything else reloads everything
            if (size < value.size) {
                // For example, going from 20 to 35 models reports 15 items inserted at position
                // 20, and the first 20 rows are not rebound.
                notifyItemRangeInserted(size, field.size - size)
            } else {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = viewModels.size

    override fun getItemViewType(position: Int): Int {
        // The ordinal must match one of the branches in onCreateViewHolder; any other view type
        // throws there.
        return viewModels[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AdapterItemViewType.WORK.ordinal -> {
                WorkViewHolder.createViewHolder(lifecycleOwner, parent)
            }
            AdapterItemViewType.LARGE_ADS.ordinal -> {
                LargeAdsViewHolder.createViewHolder(parent)
            }
            AdapterItemViewType.INFO.ordinal -> {
                InfoViewViewHolder.create(parent)
            }
            AdapterItemViewType.CAROUSEL.ordinal -> {
                CarouselViewHolder.createViewHolder(parent)
            }
            else -> {
                // Reached for any ordinal without a branch above, for example a model whose
                // viewType is not WORK, LARGE_ADS, INFO or CAROUSEL.
                throw IllegalStateException("AdapterItemViewType not found. $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WorkViewHolder -> {
                // The cast only holds if the model at a WORK-typed position is a WorkViewModel;
                // otherwise it throws ClassCastException.
                val model = viewModels[position] as WorkViewModel
                // These lambdas read itemClickListener and likeImageViewClickListener when tapped,
                // so later assignments take effect without a rebind.
                holder.bind(model, {
                    itemClickListener?.invoke(model.workId)
                }) {
                    likeImageViewClickListener?.invoke(model.workId)
                }
            }
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(viewModels[position] as InfoViewModel)
            is CarouselViewHolder -> holder.bind(
                viewModels[position] as CarouselViewModel, carouselItemClickListener, carouselItemByNameClickListener, anniversaryItemClickListener
            )
        }
    }
}
