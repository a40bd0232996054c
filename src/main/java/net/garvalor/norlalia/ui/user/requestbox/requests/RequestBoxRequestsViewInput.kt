/*
 * Calls the presenter makes back into the view: messages, delete, block and mute confirmations,
 * and opening a user's detail.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import net.garvalor.norlalia.model.api.NorlaliaUser

interface RequestBoxRequestsViewInput {
    fun showMessage(message: String)
    fun showDeleteConfirmation(viewModel: RequestBoxRequestViewModel)
    fun showBlockConfirmation(userId: Int)
    fun showMuteConfirmation(userId: Int)
    fun showUserDetail(user: NorlaliaUser)
}
