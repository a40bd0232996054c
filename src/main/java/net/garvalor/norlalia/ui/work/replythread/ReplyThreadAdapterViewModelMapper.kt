/*
 * Builds the ordered rows for the reply screen. The parent thread comes first, then each reply,
 * then either a max-replies notice or the reply input row, then an end marker and, unless ads are
 * removed, an ad. For example, two replies with the limit not reached and ads on give six rows:
 * parent, reply, reply, input, end, ad.
 */
package net.garvalor.norlalia.ui.work.replythread

import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.NorlaliaWorkThread
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.work.detail.WorkThreadHeaderViewModel
import net.garvalor.norlalia.ui.work.detail.WorkThreadViewModel

class ReplyThreadAdapterViewModelMapper(private val androidResourceService: AndroidResourceService) {

    fun transform(
        parentThread: NorlaliaWorkThread,
        threads: List<NorlaliaWorkThread>,
        authorProfileImageUrl: String,
        meProfileImageUrl: String,
        isReachedMaxThreadCount: Boolean,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {
        // The parent thread is always the first row, even with no replies.
        return mutableListOf<AdapterItemViewModel>().apply {
            // 親のスレッドも表示
            add(WorkThreadViewModel.convert(parentThread, authorProfileImageUrl, false, false))
            // 返信スレッド
            addAll(threads.map { thread ->
                WorkThreadViewModel.convert(thread, authorProfileImageUrl)
            })
            // Either the limit notice or the input row is added, never both. Once the limit is
            // reached, no input row is shown.
            if (isReachedMaxThreadCount) {
                add(InfoViewModel(size = InfoViewSize.TYNY).apply {
                    infoViewType.value = InfoView.Type.Message(
                        androidResourceService.getString(R.string.reached_max_reply_count)
                    )
                })
            } else {
                // 入力欄
                add(
                    WorkThreadHeaderViewModel(
                        androidResourceService.getString(R.string.do_reply)
                    ).apply { profileImageUrl.value = meProfileImageUrl }
                )
            }
            // The end marker is added in both branches.
            add(InfoViewModel(size = InfoViewSize.TYNY).apply { infoViewType.value = InfoView.Type.End })
            // The ad, when present, is always the last row.
            if (!removeAds) add(LargeAdsViewModel())
        }
    }
}
