/*
 * Turns a list of users into the rows of the blocked-users list. Each user gets one user row, with
 * ad rows mixed in unless removeAds is set, and the list ends with a count row and, when ads are
 * on, one last ad.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers

import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedCountViewModel
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel

class BlockedUserAdapterViewModelMapper(
    private val resourceService: AndroidResourceService
) {
    /**
     * With ads on, 25 users give ad rows before indices 10 and 20, so the result is 25 + 2 + count
     * row + final ad = 29 rows; with no users, only the count row and, with ads on, one ad remain.
     */
    fun transform(users: List<NorlaliaUser>, maxBlockedCount: Int, removeAds: Boolean): List<AdapterItemViewModel> {
        val viewModels = mutableListOf<AdapterItemViewModel>()
        for (i in users.indices) {
            // An ad is placed before every tenth user unless ads are removed
            if (!removeAds && i != 0 && i % 10 == 0) {
                viewModels.add(LargeAdsViewModel())
            }
            viewModels.add(
                BlockedOrMutedUserItemViewModel(
                    users[i].id,
                    MutableLiveData(users[i].profileImageUrl),
                    MutableLiveData(users[i].name),
                    MutableLiveData(true)
                )
            )
        }

        // Fills the resource format with users.size first, then maxBlockedCount.
        val blockedCountText = String.format(
            resourceService.getString(R.string.blocked_users_count),
            users.size,
            maxBlockedCount
        )
        viewModels.add(BlockedOrMutedCountViewModel(blockedCountText))
        if (!removeAds) {
            viewModels.add(LargeAdsViewModel())
        }

        return viewModels
    }
}
