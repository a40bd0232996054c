/*
 * RecyclerView adapter for a drawing list that mixes a developer menu, a new-drawing tile,
 * template event cards, drawing items, ads and info rows. The viewType ordinal of each
 * AdapterItemViewModel picks the holder class in onCreateViewHolder, and onBindViewHolder gives
 * that holder its view model and matching listeners. The listeners are public nullable properties
 * read at bind time, so set them before rows bind; holders already bound keep the earlier value
 * until they are rebound. Replacing viewModels sends the change notification itself.
 */
package net.garvalor.norlalia.ui.draw.listcommon

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder
import net.garvalor.norlalia.ui.draw.mycanvas.DeveloperMenuViewHolder
import net.garvalor.norlalia.ui.draw.mycanvas.TemplateCanvasEventViewHolder
import net.garvalor.norlalia.ui.draw.mycanvas.TemplateCanvasEventViewModel

class MyDrawAdapter(
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var drawItemClickListener: ((id: Int) -> Unit)? = null
    var newDrawClickListener: (() -> Unit)? = null
    var menuItemPostClickListener: ((id: Int) -> Unit)? = null
    var menuItemSaveAsImageClickListener: ((id: Int) -> Unit)? = null
    var menuItemCopyClickListener: ((id: Int) -> Unit)? = null
    var menuItemConvertAnimationClickListener: ((id: Int) -> Unit)? = null
    var menuItemChangeTitleClickListener: ((id: Int) -> Unit)? = null
    var menuItemDeleteClickListener: ((id: Int) -> Unit)? = null
    var developerMenuClickListener: (() -> Unit)? = null
    var templateCanvasEventStartDrawButtonClickListener: ((packageId: Int) -> Unit)? = null

    /**
     * Growth is reported as an append: going from 3 to 5 items notifies 2 items inserted at
     * position 3, so the first oldSize entries are treated as unchanged. A list that shrinks or
     * keeps its size gets a full refresh.
     */
    var viewModels: List<AdapterItemViewModel> = listOf()
        set(value) {
            // The old size is captured before field is replaced, because the notification needs
            // both sizes.
            val oldSize = field.size
            field = value
            if (oldSize < field.size) {
                notifyItemRangeInserted(oldSize, field.size - oldSize)
            } else {
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    /**
     * The enum ordinal is the int view type, so onCreateViewHolder must compare against the same
     * ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return viewModels[position].viewType.ordinal
    }

    /**
     * An AdapterItemViewType that has no branch here throws IllegalStateException when a row of
     * that type is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == AdapterItemViewType.DEVELOPER_MENU.ordinal -> {
                DeveloperMenuViewHolder.create(parent)
            }
            viewType == AdapterItemViewType.NEW_DRAW.ordinal -> {
                NewDrawViewHolder.createViewHolder(parent)
            }
            viewType == AdapterItemViewType.TEMPLATE_CANVAS_EVENT.ordinal -> {
                TemplateCanvasEventViewHolder.createViewHolder(parent)
            }
            viewType == AdapterItemViewType.MY_DRAW.ordinal -> {
                MyDrawViewHolder.createViewHolder(parent)
            }
            viewType == AdapterItemViewType.LARGE_ADS.ordinal -> {
                LargeAdsViewHolder.createViewHolder(parent)
            }
            viewType == AdapterItemViewType.INFO.ordinal -> {
                InfoViewViewHolder.create(parent)
            }
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }

    /**
     * Dispatch is on the holder's class, not the view type. The casts of viewModels[position]
     * assume the item's class matches the holder; otherwise they throw ClassCastException. Holders
     * of any other class are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeveloperMenuViewHolder -> {
                // Developer-menu, new-drawing and ad rows take no view model data.
                holder.bind(developerMenuClickListener)
            }
            is NewDrawViewHolder -> {
                holder.bind(newDrawClickListener)
            }
            is TemplateCanvasEventViewHolder -> {
                holder.bind(
                    viewModels[position] as TemplateCanvasEventViewModel, templateCanvasEventStartDrawButtonClickListener
                )
            }
            is MyDrawViewHolder -> {
                // MyDrawViewHolder receives the lifecycleOwner, its view model and all seven
                // drawing listeners.
                holder.bind(
                    lifecycleOwner,
                    viewModels[position] as MyDrawViewModel,
                    drawItemClickListener,
                    menuItemChangeTitleClickListener,
                    menuItemPostClickListener,
                    menuItemSaveAsImageClickListener,
                    menuItemCopyClickListener,
                    menuItemConvertAnimationClickListener,
                    menuItemDeleteClickListener,
                )
            }
            is LargeAdsViewHolder -> {
                holder.bind(lifecycleOwner)
            }
            is InfoViewViewHolder -> {
                holder.bind(viewModels[position] as InfoViewModel)
            }
        }
    }
}
