package blockedusers

import androidx.lifecycle.MutableLiveData
import app.elvizo.BlockedCountItem
import app.elvizo.BlockedUserItem
import app.settings.ResourceProvider
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem

class BlockedUsersMapper(val resources: ResourceProvider) {

    /**
     * Users keep their given order. A count row always follows them, even when users is empty.
     */
    fun buildItems(
        totalCount: Int,
        users: List<NorlaliaUser>,
        isLastPage: Boolean,
        isAdFree: Boolean,
    ): ArrayList<CellSizeProvider> {
        val items = ArrayList<CellSizeProvider>()

        // With 25 users on a non-last page, an ad row goes before indices 10 and 20, never at
        // index 0; none when ads are off.
        users.forEachIndexed { i, user ->
            // ad row after every ten users unless this is the last page
            if (!isLastPage && i != 0 && i % 10 == 0 && !isAdFree) {
                items.add(AdGridItem())
            }

            items += BlockedUserItem(
                userId = user.id,
                imageUrl = MutableLiveData(user.profileImageUrl),
                name = MutableLiveData(user.name),
                isBlocked = MutableLiveData(true),
            )
        }

        // The label pairs the loaded count with totalCount, for example 20 loaded of 35.
        val itemLabel = String.format(
            resources.getString(R.string.blocked_users_count),
            users.size,
            totalCount,
        )
        items += BlockedCountItem(
            label = itemLabel
        )

        // A non-last page ends with one more ad row, placed after the count row.
        if (!isLastPage && !isAdFree) {
            items.add(AdGridItem())
        }

        return items
    }

}
