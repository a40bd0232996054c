/*
 * Holds the observable state for one work shown alone in a list row, built from an API work by
 * convert. The binding reads its LiveData fields, and the view holder merges title and tags
 * itself.
 */
package net.garvalor.norlalia.ui.work.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * 1カラムで1コンテンツしか表示しない場合のViewModel
 */
class OneColumnWorkViewModel(
    val workId: Int,
    val title: MutableLiveData<String>,
    val tags: MutableLiveData<List<String>>,
    val caption: MutableLiveData<String>,
    val imageUrl: MutableLiveData<String>,
    val userName: MutableLiveData<String>,
    val profileImageUrl: MutableLiveData<String>,
    val isVisibleEventLabel: Boolean,
    val likedWithAnimation: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData(Pair(false, false)),
    val likeButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    override val spanSize: Int = 1,
    override val viewType: AdapterItemViewType = AdapterItemViewType.ONE_COLUMN_WORK
) : AdapterItemViewModel {

    /**
     * Caption visibility is true only for a non-empty caption. It is computed only while something
     * observes it.
     */
    val isVisibleCaption = MediatorLiveData<Boolean>().apply {
        addSource(caption) { caption ->
            value = caption.isNotEmpty()
        }
    }

    companion object {
        /**
         * The like pair starts as (work.isLike, false), while likeButtonEnabled and viewType keep
         * their defaults. The event label flag defaults to the work's joinedUserEvent value, and
         * the span size defaults to 1.
         */
        fun convert(
            work: NorlaliaWork,
            isVisibleEventLabel: Boolean = work.joinedUserEvent,
            spanSize: Int = 1
        ) = OneColumnWorkViewModel(
            work.id,
            MutableLiveData(work.title),
            MutableLiveData(work.tags),
            MutableLiveData(work.caption),
            MutableLiveData(work.imageUrl),
            MutableLiveData(work.user.name),
            MutableLiveData(work.user.profileImageUrl),
            isVisibleEventLabel,
            MutableLiveData(Pair(work.isLike, false)),
            spanSize = spanSize
        )
    }
}
