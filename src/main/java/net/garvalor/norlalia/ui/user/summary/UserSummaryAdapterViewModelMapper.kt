/*
 * Turns users paired with their works into adapter rows: one summary row per user, an ad before
 * every tenth user when ads are shown, then an end marker and, with ads, a trailing ad.
 */
package net.garvalor.norlalia.ui.user.summary

import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize
import net.garvalor.norlalia.ui.common.LargeAdsViewModel

class UserSummaryAdapterViewModelMapper(private val settingService: SettingService) {
    fun transform(
        userSummaryList: List<Pair<NorlaliaUser, List<NorlaliaWork>>>,
        removeAds: Boolean,
    ): List<AdapterItemViewModel> =
        mutableListOf<AdapterItemViewModel>().apply {
            (0 until userSummaryList.size).forEach { index ->

                if (!removeAds && index != 0 && index % 10 == 0) {
                    // Ads go before the users at index 10, 20 and so on, never before the first,
                    // so 25 users with ads give 2 inline ads.
                    add(LargeAdsViewModel())
                }

                add(
                    UserSummaryViewModel(userSummaryList[index].first.id).apply {
                        // The last argument marks whether this user is the one stored in
                        // settingService.userId.
                        emit(userSummaryList[index].first, userSummaryList[index].second, userSummaryList[index].first.id == settingService.userId)
                    },
                )
            }

            add(
                InfoViewModel(size = InfoViewSize.TYNY).apply {
                    infoViewType.value = InfoView.Type.End
                },
            )

            if (!removeAds) {
                add(LargeAdsViewModel())
            }
        }
}
