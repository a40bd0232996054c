/*
 * Decides, for RecyclerView's list diffing, which old and new rows stand for the same item and
 * whether a matched row's shown data has changed. Both checks branch on the old item's class and
 * compare one or two fields of it. When the new item is of another class, the safe cast yields
 * null, so the old field is compared against null. Classes with no branch fall back to view type
 * for identity and always count as changed in content.
 */
package net.garvalor.norlalia.ui.common

import androidx.recyclerview.widget.DiffUtil

import net.garvalor.norlalia.ui.event.UserEventViewModel
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedCountViewModel
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel
import net.garvalor.norlalia.ui.user.requestbox.requests.RequestBoxRequestViewModel
import net.garvalor.norlalia.ui.work.WorkViewModel
import net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel

class AdapterItemDiffUtilCallbacks : DiffUtil.ItemCallback<AdapterItemViewModel>() {

    override fun areItemsTheSame(oldItem: AdapterItemViewModel, newItem: AdapterItemViewModel): Boolean {
        return when {
            oldItem is BlockedOrMutedUserItemViewModel -> {
                oldItem.userId == (newItem as? BlockedOrMutedUserItemViewModel)?.userId
            }
            oldItem is TagItemViewModel -> {
                oldItem.tagName == (newItem as? TagItemViewModel)?.tagName
            }
            oldItem is UserEventViewModel -> {
                oldItem.id == (newItem as? UserEventViewModel)?.id
            }
            oldItem is WorkViewModel -> {
                oldItem.workId == (newItem as? WorkViewModel)?.workId
            }
            oldItem is RequestBoxRequestViewModel -> {
                oldItem.requestId == (newItem as? RequestBoxRequestViewModel)?.requestId
            }
            else -> {
                // Rows without a known id count as the same item when their view types match, for
                // example two info rows of the same view type.
                oldItem.viewType == newItem.viewType
            }
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, and a false result makes
     * the row rebind. Any class not listed here always reports a change.
     */
    override fun areContentsTheSame(oldItem: AdapterItemViewModel, newItem: AdapterItemViewModel): Boolean {
        return when {
            oldItem is BlockedOrMutedUserItemViewModel -> {
                oldItem.userId == (newItem as? BlockedOrMutedUserItemViewModel)?.userId
            }
            oldItem is BlockedOrMutedCountViewModel -> {
                oldItem.text == (newItem as? BlockedOrMutedCountViewModel)?.text
            }
            oldItem is UserEventViewModel -> {
                oldItem.imageUrl == (newItem as? UserEventViewModel)?.imageUrl
            }
            oldItem is TagItemViewModel -> {
                // The LiveData values are read at diff time, so a follow text or liked state
                // changed in place on a shared view model can compare equal.
                oldItem.followText.getValue() == (newItem as? TagItemViewModel)?.followText?.value
            }
            oldItem is WorkViewModel -> {
                oldItem.likedWithAnimation.getValue() == (newItem as? WorkViewModel)?.likedWithAnimation?.value
            }
            oldItem is RequestBoxRequestViewModel -> {
                oldItem.requestId == (newItem as? RequestBoxRequestViewModel)?.requestId
            }
            oldItem is InfoViewModel -> {
                val newInfoView = (newItem as? InfoViewModel)

                // Info rows count as unchanged only when both their state and their size match.
                oldItem.infoViewType.value == newInfoView?.infoViewType?.value &&
                        oldItem.size == newInfoView?.size
            }
            oldItem is LargeAdsViewModel -> {
                // Ad rows are never rebound while they are replaced by another ad row.
                newItem is LargeAdsViewModel
            }
            else -> false
        }
    }
}
