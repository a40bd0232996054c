/*
 * Callbacks a screen implements to show errors and act on users or request rows.
 */
package requestbox

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface RequestBoxListener {
    fun showErrorMessage(message: String)
    fun openUserProfile(user: NorlaliaUser)
    fun blockUser(user: NorlaliaUser)
    fun muteUser(user: NorlaliaUser)
    fun showRequestMenu(viewModel: RequestBoxRequestViewModel)
}
