/*
 * Binds a mixed list of request rows, large ads and info items to a RecyclerView. Changes are
 * diffed by RequestBoxDiffCallback. The fragment sets the six nullable click callbacks. Each bound
 * request row gets listener objects that wrap both its view model and those callbacks. The view
 * type comes from each item's cell height, and onCreateViewHolder turns that number back into the
 * matching holder.
 */
package requestbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractListItemBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.InfoViewHolder
import net.garvalor.norlalia.viewcommon.view.InfoViewItem
import net.garvalor.norlalia.viewcommon.view.ads.LargeAdsViewHolder
import textfield.setOnClick

class RequestBoxAdapter(
    lifecycleOwner: LifecycleOwner
) : ListAdapter<CellSizeProvider, RecyclerView.ViewHolder>(RequestBoxDiffCallback()) {
    /**
     * Null callbacks are allowed: a click then does nothing, because each wrapper uses a safe
     * call.
     */
    var onCompleteClick: ((item: RequestBoxRequestViewModel) -> Unit)? = null
    var onDeleteClick: ((item: RequestBoxRequestViewModel) -> Unit)? = null
    var onProfileClick: ((item: RequestBoxRequestViewModel) -> Unit)? = null
    var onBlockClick: ((item: RequestBoxRequestViewModel) -> Unit)? = null
    var onMuteClick: ((item: RequestBoxRequestViewModel) -> Unit)? = null
    var onTranslateClick: ((item: RequestBoxRequestViewModel) -> Unit)? = null
    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * Cell height minus one. A request row reports 28, giving view type 27. Any item whose height
     * gives no handled type makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).getCellHeight() - 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lifecycleOwner = this@RequestBoxAdapter.lifecycleOwner

        when (holder) {
            is RequestBoxRequestViewHolder -> {
                val viewModel = getItem(position) as RequestBoxRequestViewModel

                // These lambdas read the adapter property when clicked, not at bind time, so
                // callbacks assigned after binding still take effect without rebinding.
                val onCompleteClick: (item: RequestBoxRequestViewModel) -> Unit =
                    { item -> this@RequestBoxAdapter.onCompleteClick?.invoke(item) }
                val onDeleteClick: (item: RequestBoxRequestViewModel) -> Unit =
                    { item -> this@RequestBoxAdapter.onDeleteClick?.invoke(item) }
                val onProfileClick: (item: RequestBoxRequestViewModel) -> Unit =
                    { item -> this@RequestBoxAdapter.onProfileClick?.invoke(item) }
                val onBlockClick: (item: RequestBoxRequestViewModel) -> Unit =
                    { item -> this@RequestBoxAdapter.onBlockClick?.invoke(item) }
                val onMuteClick: (item: RequestBoxRequestViewModel) -> Unit =
                    { item -> this@RequestBoxAdapter.onMuteClick?.invoke(item) }
                val onTranslateClick: (item: RequestBoxRequestViewModel) -> Unit =
                    { item -> this@RequestBoxAdapter.onTranslateClick?.invoke(item) }

                // The binding needs a lifecycle owner so the row's LiveData fields, such as the
                // button-enabled flags, update the views.
                holder.binding.lifecycleOwner = lifecycleOwner
                holder.binding.setViewModel(viewModel)
                holder.binding.profileImageView.setOnClick(ProfileClickListener(onProfileClick, viewModel))
                holder.binding.userNameTextView.setOnClick(UserNameClickListener(onProfileClick, viewModel))
                holder.binding.completeImageView.setOnClick(CompleteClickListener(onCompleteClick, viewModel))
                holder.binding.deleteImageView.setOnClick(DeleteClickListener(onDeleteClick, viewModel))
                // The overflow listener also gets the holder, because it reads the anchor view and
                // resources from the holder's binding.
                holder.binding.othersImageView.setOnClick(OthersMenuClickListener(holder, viewModel, onTranslateClick, onBlockClick, onMuteClick))
            }
            is LargeAdsViewHolder -> {
                holder.bind(lifecycleOwner)
            }
            is InfoViewHolder -> {
                val item = getItem(position) as InfoViewItem
                holder.bind(item, lifecycleOwner)
            }
        }
    }

    // View types are the ordinals of AdapterItemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // 27 is a request row. The binding is inflated unattached (false) because RecyclerView
            // attaches the item view itself.
            27 -> {
                DataBindingUtil.inflate<AbstractListItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_request_box_request,
                    parent,
                    false
                ).let(::RequestBoxRequestViewHolder)
            }
            // Type 0 means an item with cell height 1 and type 1 means cell height 2. Any other
            // number throws IllegalStateException.
            0 -> LargeAdsViewHolder.LargeAdsViewHolderFactory.create(parent)
            1 -> InfoViewHolder.InfoViewHolderFactory.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }
}
