/*
 * Builds the display state for one work thread row from a NorlaliaWorkThread. Its visibility and
 * permission flags come from whether the viewer wrote the thread or owns the work. Plain fields
 * are fixed at creation, while translation and like state are MutableLiveData, so the bound row
 * can change without rebuilding the model.
 */
package net.garvalor.norlalia.ui.work.detail

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.NorlaliaWorkThread
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * Every instance built by convert keeps the default viewType WORK_THREAD.
 */
class WorkThreadViewModel(
    val threadId: Int,
    val userName: String,
    val text: String,
    val isVisibleTranslateContainer: MutableLiveData<Boolean>,
    val translatedText: MutableLiveData<String?>,
    val translatingInfoType: MutableLiveData<InfoView.Type>,
    val createdAt: Int,
    val profileImageUrl: String,
    val threadCount: Int,
    val isVisibleReply: Boolean,
    val isVisibleMenu: Boolean,
    val likedWithAnimation: MutableLiveData<Pair<Boolean, Boolean>>,
    val likeButtonEnabled: Boolean,
    val isVisibleLikeButton: Boolean,
    val isVisibleAuthorProfileImageOnLikeButton: Boolean,
    val authorProfileImageUrl: String,
    val isReportable: Boolean,
    val isDeletable: Boolean,
    val isBlockAndMuteAvailable: Boolean,
    override val viewType: AdapterItemViewType = AdapterItemViewType.WORK_THREAD,
) : AdapterItemViewModel {

  companion object {

    /**
     * On their own work, a viewer sees an enabled like button on threads by others, while on
     * someone else's work the author's icon appears only if the author liked the thread. Replies
     * show only when requested and threadCount is above 0, so a threadCount of 0 hides them even
     * with isVisibleReply true. The like pair starts as (isLikedByAuthor, false), and translation
     * starts hidden with no text and type None.
     */
    fun convert(
        thread: NorlaliaWorkThread,
        authorProfileImageUrl: String,
        isVisibleReply: Boolean = true,
        isVisibleMenu: Boolean = true,
    ) =
        WorkThreadViewModel(
            threadId = thread.id,
            userName = thread.user.name,
            text = thread.text,
            isVisibleTranslateContainer = MutableLiveData(false),
            translatedText = MutableLiveData(),
            translatingInfoType = MutableLiveData(InfoView.Type.None),
            createdAt = thread.createdAt,
            profileImageUrl = thread.user.profileImageUrl,
            threadCount = thread.threadCount,
            isVisibleReply = isVisibleReply && thread.threadCount > 0,
            isVisibleMenu = isVisibleMenu,
            likedWithAnimation =
                MutableLiveData(Pair(thread.isLikedByAuthor, false)),
            likeButtonEnabled = thread.isMyWorkThread,
            isVisibleLikeButton = thread.isMyWorkThread && !thread.isMyThread,
            isVisibleAuthorProfileImageOnLikeButton =
                !thread.isMyWorkThread && thread.isLikedByAuthor,
            authorProfileImageUrl = authorProfileImageUrl,
            // 自分のスレッドは通報させない
            isReportable = !thread.isMyThread,
            // 自分の作品につけられたスレッドは作者が削除できる
            isDeletable = thread.isMyThread || thread.isMyWorkThread,
            // 自分のスレッドはブロック・ミュートさせない
            isBlockAndMuteAvailable = !thread.isMyThread,
        )
  }
}
