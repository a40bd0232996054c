/*
 * Screen-side contract the presenter drives. The code here calls showUser, showMessage, showError
 * (for errors and the report confirmation), showDraw, openChat and finish, always through the
 * presenter's nullable view reference.
 */
package app.userevent

import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.application.Draw

interface UserEventDetailView {
    fun showUser(user: NorlaliaUser)
    fun showEvent(event: NorlaliaUserEvent)
    fun showLoading()
    fun showReportDialog()
    fun showDeleteDialog()
    fun showError(error: String)
    fun updateEvent(userEvent: NorlaliaUserEvent)
    fun finish()
    fun showDraw(draw: Draw)
    fun showDone()
    fun openChat(eventId: Int, tag: String)
    fun showMessage(message: String)
}
