/*
 * Display state for one work entry in an adapter list, tagged with view type WORK and a default
 * span of 1. Its fields match WorkThumbnailViewModel's, and WorkViewHolder.bind copies them across
 * while sharing the same LiveData instances.
 */
package net.garvalor.norlalia.ui.work

import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.GridItemViewModel

class WorkViewModel(
    val workId: Int,
    val imageUrl: MutableLiveData<String>,
    val isVisibleEventLabel: Boolean,
    val isVisibleAnimationIcon: Boolean,
    val isVisibleLikeButton: Boolean,
    val likedWithAnimation: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData(false to false),
    val likeButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    override val spanSize: Int = 1,
    override val viewType: AdapterItemViewType = AdapterItemViewType.WORK
) : AdapterItemViewModel, GridItemViewModel {
    companion object {
        /**
         * The parameter order here is the reverse of WorkThumbnailViewModel.convert, with the
         * event label before the like button, so positional calls differ between the two. The
         * event label defaults to work.joinedUserEvent.
         */
        fun convert(
            work: NorlaliaWork,
            isVisibleEventLabel: Boolean = work.joinedUserEvent,
            isVisibleLikeButton: Boolean = true
        ): WorkViewModel {
            return WorkViewModel(
                workId = work.id,
                imageUrl = MutableLiveData(work.thumbnailImageUrl),
                isVisibleEventLabel = isVisibleEventLabel,
                isVisibleAnimationIcon = work.isAnimation,
                isVisibleLikeButton = isVisibleLikeButton
            ).also {
                it.likedWithAnimation.value = work.isLike to false
            }
        }
    }
}
