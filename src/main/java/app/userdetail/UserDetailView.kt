/*
 * Screen contract the presenter calls, held there as nullable so that calls are skipped once it is
 * detached. It covers rendering user data and counts, showing text or resource-id messages,
 * selecting a tab and closing the screen.
 */
package app.userdetail

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo

interface UserDetailView {
    fun showUserProfile(user: NorlaliaUser)
    fun showTitle(text: String)
    fun showMessage(message: String)
    fun showCount(count: Int)
    fun showFollowingCount(count: Int)
    fun showUserIcon(user: NorlaliaUser)
    fun showUserHeader(user: NorlaliaUser)
    fun showErrorResource(resourceId: Int)
    fun finish()
    fun showTabPosition(position: Int)
    fun showTabCounts(counts: UserTabCountInfo)
}
