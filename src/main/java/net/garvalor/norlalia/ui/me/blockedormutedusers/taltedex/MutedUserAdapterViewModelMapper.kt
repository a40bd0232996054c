/*
 * Turns users into adapter items: one user row per user, a large ad row before every tenth user
 * unless ads are removed, and a single count row at the end.
 */
package net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.LargeAdsViewModel
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedCountViewModel
import net.garvalor.norlalia.ui.me.blockedormutedusers.BlockedOrMutedUserItemViewModel

class MutedUserAdapterViewModelMapper(private val resourceService: AndroidResourceService) {
    fun transform(users: List<NorlaliaUser>, maxBlockedCount: Int, removeAds: Boolean): List<AdapterItemViewModel> {
        val outputs = mutableListOf<AdapterItemViewModel>()

        users.forEachIndexed { index, user ->
            if (!removeAds && index != 0 && index % 10 == 0) outputs.add(LargeAdsViewModel())

            outputs.add(BlockedOrMutedUserItemViewModel(
                id = user.id,
                profileImageUrl = MutableLiveData(user.profileImageUrl),
                username = MutableLiveData(user.name),
                enabled = MutableLiveData(true)
            ))
        }

        // Added even when users is empty, so the result is never empty. The format string receives
        // the user count and then maxBlockedCount.
        outputs.add(BlockedOrMutedCountViewModel(
            String.format(resourceService.getString(R.string.muted_users_count), users.size, maxBlockedCount)
        ))

        return outputs
    }
}
