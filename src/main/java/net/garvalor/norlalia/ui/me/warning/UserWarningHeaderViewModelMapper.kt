/*
 * Picks one of three header states for a user and loads their texts from string resources through
 * AndroidResourceService.
 */
package net.garvalor.norlalia.ui.me.warning

import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.service.AndroidResourceService

class UserWarningHeaderViewModelMapper(private val androidResourceService: AndroidResourceService) {
    fun transform(user: NorlaliaUser, hasUserWarning: Boolean): UserWarningHeaderViewModel {
        // Checks run in order, so a ban wins over warnings: isBanned true with hasUserWarning true
        // still yields the ban image and texts. The fine state is used only when both are false.
        return when {
            user.isBanned -> {
                UserWarningHeaderViewModel(
                    R.drawable.sapoko_banned,
                    androidResourceService.getString(R.string.account_ban),
                    androidResourceService.getString(R.string.account_ban_message)
                )
            }
            hasUserWarning -> {
                UserWarningHeaderViewModel(
                    R.drawable.sapoko_warning,
                    androidResourceService.getString(R.string.account_warn),
                    androidResourceService.getString(R.string.account_warn_message)
                )
            }
            else -> {
                UserWarningHeaderViewModel(
                    R.drawable.sapoko_fine,
                    androidResourceService.getString(R.string.account_fine),
                    androidResourceService.getString(R.string.account_fine_message)
                )
            }
        }
    }
}
