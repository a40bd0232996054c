/*
 * Holds the observable state of the work detail item shown in a list adapter: title with tags,
 * caption, image, size, like state, colors and upload info. The companion factory fills it from a
 * NorlaliaWork, with the palette colors taken from work.sortedColors through ColorPalette. The
 * color row and user event text start hidden. setVisibleColorsSetting must be called to reveal the
 * colors.
 */
package net.garvalor.norlalia.ui.work.detail

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette

class WorkDetailViewHolderViewModel(
    val titleAndTags: MutableLiveData<Pair<String, List<String>>>,
    val caption: MutableLiveData<String>,
    val size: Pair<Int, Int>,
    val imageUrl: MutableLiveData<String>,
    val isLikeButtonEnabled: MutableLiveData<Boolean>,
    val likeCount: MutableLiveData<Int>,
    val likedWithAnimation: MutableLiveData<Pair<Boolean, Boolean>>,
    val createdAt: Int,
    val colors: List<Int>,
    val uploadInfoText: MutableLiveData<String>,
    val isVisibleColors: MutableLiveData<Boolean> = MutableLiveData(false),
    val isVisibleUserEventText: MutableLiveData<Boolean> = MutableLiveData(false),
    val userEventText: MutableLiveData<String> = MutableLiveData(""),
    override val viewType: AdapterItemViewType = AdapterItemViewType.WORK_DETAIL
) : AdapterItemViewModel {

    companion object {
        /**
         * The like button starts enabled. The second flag of likedWithAnimation starts false, so
         * the first value carries only work.isLike.
         */
        fun create(work: NorlaliaWork): WorkDetailViewHolderViewModel {
            return WorkDetailViewHolderViewModel(
                titleAndTags = MutableLiveData(Pair(work.title, work.tags)),
                caption = MutableLiveData(work.caption),
                size = Pair(work.width, work.height),
                imageUrl = MutableLiveData(work.imageUrl),
                isLikeButtonEnabled = MutableLiveData(true),
                likeCount = MutableLiveData(work.likeCount),
                likedWithAnimation = MutableLiveData(Pair(work.isLike, false)),
                createdAt = work.createdAt,
                colors = ColorPalette.create(work.sortedColors).colors.toList(),
                uploadInfoText = MutableLiveData(work.uploadInfoText)
            )
        }
    }

    fun setVisibleColorsSetting(isVisibleColorsSetting: Boolean) {
        // Colors show only when the setting is on and the list has entries. For example, a true
        // setting with an empty colors list still yields false.
        isVisibleColors.value = isVisibleColorsSetting && colors.isNotEmpty()
    }
}
