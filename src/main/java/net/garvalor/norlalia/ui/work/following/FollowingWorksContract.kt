/*
 * Declares the two roles the following-works screen plays for its presenter: a View for messages,
 * reload prompts and embedded users, and a Navigator for opening other screens.
 */
package net.garvalor.norlalia.ui.work.following

import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork

interface FollowingWorksContract {
    interface View {
        fun showMessage(message: String)

        fun showReloadSnackBar()
        fun embedRecommendedUsers()
    }

    interface Navigator {
        fun showWorkDetail(work: NorlaliaWork)

        fun showUserDetail(user: NorlaliaUser)

        fun showSearchResultTag(tag: String)

        fun showRecommendedUsers()
    }
}
