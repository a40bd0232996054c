/*
 * UI actions the menu view model calls: error display, closing, muting and blocking.
 */
package app.menu.ui

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface WorkThreadMenuView {
    fun showError(message: String)
    fun dismiss()
    fun muteUser(user: NorlaliaUser)
    fun blockUser(user: NorlaliaUser)
}
