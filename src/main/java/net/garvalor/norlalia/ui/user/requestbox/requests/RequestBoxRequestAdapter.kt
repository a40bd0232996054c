/*
 * Shows a RecyclerView list that mixes request rows, large ad slots and info rows. Each item's
 * viewType enum ordinal is the integer view type: onCreateViewHolder maps it to a holder, and
 * onBindViewHolder casts the item to the view model that holder expects. The owner sets the click
 * callbacks as nullable properties, and each request row forwards its clicks to them. The
 * lifecycleOwner given at construction goes to the request and ad holders.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemDiffUtilCallbacks
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder

class RequestBoxRequestAdapter(private val lifecycleOwner: LifecycleOwner) : ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(AdapterItemDiffUtilCallbacks()) {
    /**
     * Request rows are bound with lambdas that read these properties only when a click happens, so
     * they can be set or replaced after binding without a rebind; a null callback means the click
     * does nothing.
     */
    var onClickComplete: ((RequestBoxRequestViewModel) -> Unit)? = null
    var onClickDelete: ((RequestBoxRequestViewModel) -> Unit)? = null
    var onClickUser: ((RequestBoxRequestViewModel) -> Unit)? = null
    var onClickBlock: ((RequestBoxRequestViewModel) -> Unit)? = null
    var onClickMute: ((RequestBoxRequestViewModel) -> Unit)? = null
    var onClickTranslate: ((RequestBoxRequestViewModel) -> Unit)? = null

    /**
     * The ordinal of the item's viewType must match the ordinals in onCreateViewHolder. For
     * example, an INFO item returns INFO.ordinal and gets an InfoViewViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    /**
     * Only the three listed types are handled; any other ordinal throws IllegalStateException, so
     * the submitted list must hold only those item types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            AdapterItemViewType.REQUEST_BOX_REQUEST.ordinal -> RequestBoxRequestViewHolder.create(parent)
            AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
            AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
            else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides the cast, so the item at that position must be the matching
        // view model or the cast throws; holders of any other class are left unbound.
        when (holder) {
            is RequestBoxRequestViewHolder -> {
                holder.bind(
                    lifecycleOwner = lifecycleOwner,
                    viewModel = getItem(position) as RequestBoxRequestViewModel,
                    onClickComplete = { onClickComplete?.invoke(it) },
                    onClickDelete = { onClickDelete?.invoke(it) },
                    onClickUser = { onClickUser?.invoke(it) },
                    onClickBlock = { onClickBlock?.invoke(it) },
                    onClickMute = { onClickMute?.invoke(it) },
                    onClickTranslate = { onClickTranslate?.invoke(it) }
                )
            }
            is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
            is InfoViewViewHolder -> holder.bind(getItem(position) as InfoViewModel)
        }
    }
}
