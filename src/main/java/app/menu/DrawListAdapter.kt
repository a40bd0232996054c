/*
 * Feeds a RecyclerView with saved draw cells, a new-draw cell, ad cells and info cells. setItems
 * swaps the list, getItemViewType maps each item class to a number, onCreateViewHolder inflates a
 * holder for that number, and onBindViewHolder dispatches on the holder class. Click handlers are
 * nullable lambdas set by the host and read at bind time, so a handler assigned later reaches only
 * cells bound after that.
 */
package app.menu

import textfield.setOnClick
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.canvases.CanvasViewHolder
import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel
import java.util.Date
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder

class DrawListAdapter(
        val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Runs when the container of a CanvasViewHolder is tapped; while null the tap does nothing.
     */
    var onDeveloperMenuClick: (() -> Unit)? = null

    /** 新規イラスト作成を行う */
    var onNewDrawClick: (() -> Unit)? = null

    /**
     * Receives the DrawItem id when the draw's image is tapped.
     */
    var onImageClick: ((id: Int) -> Unit)? = null

    /**
     * This and the next five handlers are handed, with the holder and item, to PopupMenuOpener on
     * the draw's menu button.
     */
    var onEditClick: ((id: Int) -> Unit)? = null

    var onCopyClick: ((id: Int) -> Unit)? = null

    var onDeleteClick: ((id: Int) -> Unit)? = null

    var onSaveClick: ((id: Int) -> Unit)? = null

    var onShareClick: ((id: Int) -> Unit)? = null

    var onMenuClick: ((id: Int) -> Unit)? = null

    /**
     * Indexed by adapter position in all three adapter callbacks.
     */
    private var items: List<CellSizeProvider> = emptyList()

    /**
     * Replaces the list and tells RecyclerView what changed.
     */
    fun setItems(value: List<CellSizeProvider>) {
        val oldSize = items.size
        items = value
        // When the list grows, only the tail is reported as new: old size 10 and new size 15 give
        // notifyItemRangeInserted(10, 5). Rows already shown are not rebound, so appending callers
        // must keep the first oldSize items in place.
        if (oldSize < value.size) {
            notifyItemRangeInserted(oldSize, items.size - oldSize)
        } else {
            // An equal or shorter list redraws every row.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each item class has its own holder: the numbers are the ones onCreateViewHolder reads.
     */
    override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                is DrawItem -> 7
                is DeveloperMenuItem -> 8
                is AdGridItem -> 0
                else -> 1
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CanvasViewHolder -> {
                // Copied into a local so the click closure keeps the handler present at bind time.
                val onDeveloperMenuClick = this.onDeveloperMenuClick
                holder.binding.container.setOnClick { onDeveloperMenuClick?.invoke() }
            }
            is NewDrawViewHolder -> {
                val onNewDrawClick = this.onNewDrawClick
                holder.binding.newDrawTextContainer.setOnClick { onNewDrawClick?.invoke() }
            }
            is MyDrawViewHolder -> {
                // This cast relies on MyDrawViewHolder only being created for DrawItem
                // items; any other item here throws ClassCastException.
                val item = items[position] as DrawItem

                // Same capture as above for each handler the draw cell uses.
                val onImageClick = this.onImageClick
                val onEditClick = this.onEditClick
                val onCopyClick = this.onCopyClick
                val onDeleteClick = this.onDeleteClick
                val onSaveClick = this.onSaveClick
                val onShareClick = this.onShareClick
                val onMenuClick = this.onMenuClick

                with(holder.binding) {
                    // Gives the binding a lifecycle so its LiveData expressions update while that
                    // owner is active.
                    setLifecycleOwner(this@DrawListAdapter.lifecycleOwner)
                    // A new view model is built on every bind from the item's fields; Date()
                    // stamps the bind time, not a stored date.
                    setViewModel(MyDrawViewModel(item.id, Rectangle(item.drawSize.width, item.drawSize.height), Date(), item.colors, item.image, item.title, item.isAnimation, item.isCanvas))
                    imageView.setOnClick { onImageClick?.invoke(item.id) }
                    menuImageView.setOnClickListener(
                            PopupMenuOpener(
                                    holder,
                                    item,
                                    onEditClick,
                                    onCopyClick,
                                    onDeleteClick,
                                    onSaveClick,
                                    onShareClick,
                                    onMenuClick
                            )
                    )
                }
            }
            is LargeAdsViewHolder -> {
                // The ad cell needs only the lifecycle owner, no item data.
                holder.bind(lifecycleOwner)
            }
            is InfoViewHolder -> {
                // InfoViewHolder is created for type 1, which getItemViewType returns for every
                // item that is not a DrawItem, DeveloperMenuItem or AdGridItem, so any other item
                // class reaching here throws ClassCastException.
                val item = items[position] as InfoViewItem
                holder.bind(item, lifecycleOwner)
            }
        }
    }

    /**
     * Each holder is inflated with attachToRoot false, leaving attachment to RecyclerView; a
     * number with no branch throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): RecyclerView.ViewHolder {
        return when (viewType) {
            9 -> {
                CanvasViewHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_holder_developer_menu, parent, false)
                )
            }
            8 -> NewDrawViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_holder_new_draw, parent, false))
            7 -> MyDrawViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_holder_my_draw, parent, false))
            // Ad and info holders come from their own factories rather than a layout inflated
            // here.
            0 -> LargeAdsViewHolder.LargeAdsViewHolderFactory.create(parent)
            1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
    }
}
