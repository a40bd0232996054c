/*
 * Feeds the work detail screen's RecyclerView from a flat list of item view models, each carrying
 * an AdapterItemViewType. The type's ordinal becomes the RecyclerView view type.
 * onCreateViewHolder turns it back into a holder class, and onBindViewHolder pairs that holder
 * with the model at the same position. Listeners are held here and handed to holders, some when
 * the holder is created and one when it is bound.
 */
package net.garvalor.norlalia.ui.work.detail

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewViewHolder
import net.garvalor.norlalia.ui.common.LargeAdsViewHolder
import net.garvalor.norlalia.ui.common.SpaceViewHolder
import net.garvalor.norlalia.ui.common.SpaceViewModel
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewHolder
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewHolderListener
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel

class WorkDetailAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * When the list grows, replacing it reports only an insertion of the new tail and treats the
   * first originalSize items as unchanged; for example, going from 3 to 5 items calls
   * notifyItemRangeInserted(3, 2). A list of the same size or shorter redraws everything.
   */
  var viewModels: List<AdapterItemViewModel> = listOf()
    set(value) {
      val originalSize = field.size
      field = value
      if (originalSize < value.size) {
        notifyItemRangeInserted(originalSize, field.size - originalSize)
      } else {
        notifyDataSetChanged()
      }
    }
  var workDetailViewHolderListener: WorkDetailViewHolder.Listener? = null
  var userSummaryViewHolderListener: UserSummaryViewHolderListener? = null
  var workThreadHeaderViewHolderListener: WorkThreadHeaderViewListener? = null
  var workThreadViewHolderListener: WorkThreadViewHolder.Listener? = null

  override fun getItemCount(): Int {
    return this.viewModels.size
  }

  /**
   * This ordinal is matched against the same enum's ordinals in onCreateViewHolder, so both places
   * must use AdapterItemViewType.
   */
  override fun getItemViewType(position: Int): Int {
    return this.viewModels[position].viewType.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      AdapterItemViewType.WORK_DETAIL.ordinal -> {
        WorkDetailViewHolder.createViewHolder(parent).apply {
          // The listener is read once, at creation, so holders already created keep the listener
          // that was set at that time; the same holds for the thread header and thread listeners.
          this@apply.listener = this@WorkDetailAdapter.workDetailViewHolderListener
        }
      }
      AdapterItemViewType.USER_SUMMARY.ordinal -> UserSummaryViewHolder.createViewHolder(lifecycleOwner, parent)
      AdapterItemViewType.INFO.ordinal -> InfoViewViewHolder.create(parent)
      AdapterItemViewType.WORK_THREAD_HEADER.ordinal -> WorkThreadHeaderViewHolder.createViewHolder(parent, workThreadHeaderViewHolderListener)
      AdapterItemViewType.WORK_THREAD.ordinal -> WorkThreadViewHolder.createViewHolder(parent, workThreadViewHolderListener)
      AdapterItemViewType.LARGE_ADS.ordinal -> LargeAdsViewHolder.createViewHolder(parent)
      AdapterItemViewType.SPACE.ordinal -> SpaceViewHolder.create(parent)
      else -> throw IllegalStateException("AdapterItemViewType not found. $viewType")
    }
  }

  /**
   * Dispatches on the holder's class and casts the model at that position, so a model of another
   * type throws ClassCastException. The ads holder gets only the lifecycle owner.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is WorkDetailViewHolder -> holder.bind(lifecycleOwner, this.viewModels[position] as WorkDetailViewHolderViewModel)
      is UserSummaryViewHolder -> holder.bind(this.viewModels[position] as UserSummaryViewModel, userSummaryViewHolderListener)
      is InfoViewViewHolder -> holder.bind(this.viewModels[position] as InfoViewModel)
      is WorkThreadHeaderViewHolder -> holder.bind(this.viewModels[position] as WorkThreadHeaderViewModel)
      is WorkThreadViewHolder -> holder.bind(this.viewModels[position] as WorkThreadViewModel)
      is LargeAdsViewHolder -> holder.bind(lifecycleOwner)
      is SpaceViewHolder -> holder.bind(this.viewModels[position] as SpaceViewModel)
    }
  }
}
