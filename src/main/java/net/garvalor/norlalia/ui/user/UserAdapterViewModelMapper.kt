/*
 * Turns one page of user summaries into adapter rows. A large ad goes ahead of every tenth user,
 * counted across pages. Once no further page exists, the list ends with an end message followed by
 * an ad. transformFirst is transformNext starting from zero users.
 */
package net.garvalor.norlalia.ui.user

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.api.NorlaliaUserSummary
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel

class UserAdapterViewModelMapper {

    fun transformNext(
        currentUserCount: Int,
        userSummaries: List<NorlaliaUserSummary>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {
        val viewModels = mutableListOf<AdapterItemViewModel>()

        // currentUserCount counts users only, not ads. With 20 users already shown, the first user
        // of this page gets an ad in front of it. A first page of 12 users gives 13 rows, with the
        // ad before the eleventh user.
        for (i in userSummaries.indices) {
            // An ad after every 10 users, never before the first one
            if (!removeAds && (currentUserCount + i) != 0 && (currentUserCount + i) % 10 == 0) {
                viewModels.add(LargeAdsViewModel())
            }

            val userSummaryViewModel = UserSummaryViewModel()
            userSummaryViewModel.emit(userSummaries[i])
            viewModels.add(userSummaryViewModel)
        }

        // On the last page the TYNY End row comes before the closing ad, and both follow all
        // users.
        if (!pagingKey.existsNextPage) {
            val endMessageViewModel = InfoViewModel(size = InfoViewSize.TYNY)
            endMessageViewModel.infoViewType.value = InfoView.Type.End
            viewModels.add(endMessageViewModel)
            if (!removeAds) {
                viewModels.add(LargeAdsViewModel())
            }
        }

        return viewModels
    }

    fun transformFirst(
        userSummaries: List<NorlaliaUserSummary>,
        pagingKey: PagingKey,
        removeAds: Boolean
    ): List<AdapterItemViewModel> {
        return transformNext(0, userSummaries, pagingKey, removeAds)
    }
}
