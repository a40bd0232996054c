/*
 * Turns loaded users into adapter rows, with one blocked-user row per user and then a count row of
 * loaded against total users. Ad rows are added while pagination is unfinished and ads are
 * enabled.
 */
package app.taltedex

import androidx.lifecycle.MutableLiveData
import app.elvizo.BlockedCountItem
import app.elvizo.BlockedUserItem
import app.settings.ResourceProvider
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.ads.AdGridItem

class TalteDexListBuilder(val resources: ResourceProvider) {

    fun buildItems(
        totalCount: Int,
        users: List<NorlaliaUser>,
        isFinishPaginate: Boolean,
        isAdFree: Boolean
    ): ArrayList<CellSizeProvider> {
        return ArrayList<CellSizeProvider>().also {
            users.forEachIndexed { index, user ->
                if (isFinishPaginate.not() && index != 0 && index % 10 == 0 && !isAdFree) {
                    it.add(AdGridItem())
                }
                it.add(BlockedUserItem(user.id, MutableLiveData(user.name), MutableLiveData(user.profileImageUrl), MutableLiveData(true)))
            }
            // The format string receives the loaded count first and the total second.
            it.add(BlockedCountItem(String.format(resources.getString(R.string.muted_users_count), users.size, totalCount)))
            // An unfinished list also ends with an ad row, unless ads are off.
            if (isFinishPaginate.not() && !isAdFree) {
                it.add(AdGridItem())
            }
        }
    }
}
