/*
 * Holds a user's id, profile image URL and name as an adapter row, with viewType defaulting to
 * USER. convert builds one from a NorlaliaUser and keeps that default.
 */
package net.garvalor.norlalia.ui.user

import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

class UserViewModel(
    val userId: Int,
    val profileImageUrl: String?,
    val userName: String,
    override val viewType: AdapterItemViewType = AdapterItemViewType.USER
) : AdapterItemViewModel {

    companion object {
        fun convert(user: NorlaliaUser): UserViewModel {
            return UserViewModel(
                userId = user.id,
                profileImageUrl = user.profileImageUrl,
                userName = user.name
            )
        }
    }
}
