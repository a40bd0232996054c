/*
 * Holds the display state of one work thumbnail in a grid. The id and visibility flags are fixed,
 * while the image URL, liked state and like-button enablement are observable LiveData. convert
 * builds one from a NorlaliaWork by wrapping its thumbnail URL in new LiveData and seeding the
 * liked state from the work.
 */
package net.garvalor.norlalia.ui.work

import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.GridItemViewModel

class WorkThumbnailViewModel(
    val workId: Int,
    val imageUrl: MutableLiveData<String>,
    val isVisibleEventLabel: Boolean,
    val isVisibleAnimationIcon: Boolean,
    val isVisibleLikeButton: Boolean,
    val likedWithAnimation: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData(false to false),
    val likeButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    override val spanSize: Int = 1
) : GridItemViewModel {
    companion object {
        fun convert(
            work: NorlaliaWork,
            isVisibleLikeButton: Boolean = true,
            isVisibleEventLabel: Boolean = work.joinedUserEvent
        ): WorkThumbnailViewModel {
            return WorkThumbnailViewModel(
                workId = work.id,
                imageUrl = MutableLiveData(work.thumbnailImageUrl),
                isVisibleEventLabel = isVisibleEventLabel,
                isVisibleAnimationIcon = work.isAnimation,
                isVisibleLikeButton = isVisibleLikeButton
            ).also {
                // The first component takes work.isLike and the second is set to false, so a liked
                // work starts as (true, false).
                it.likedWithAnimation.value = work.isLike to false
            }
        }
    }
}
