/*
 * Lists what the user detail presenter asks its screen to do: show messages and tab counts, open
 * follow lists, share, send a request, confirm block or mute, and close.
 */
package net.garvalor.norlalia.ui.user.detail

import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.UserTabCountInfo

interface UserDetailViewInput {
    fun showMessage(message: String)
    fun showMessage(messageResId: Int)
    fun setupTabCountInfo(userTabCountInfo: UserTabCountInfo?)
    fun showFollowingUsers(userId: Int)
    fun showFollowerUsers(userId: Int)
    fun showFollowedUsers(userId: Int)
    fun share(text: String)
    fun showSendRequest(user: NorlaliaUser)
    fun showConfirmMute()
    fun showConfirmBlock()
    fun finish()
}
