/*
 * Defines the screen callbacks; UsersPresenter holds one in its nullable view field.
 */
package users

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

interface UsersView {
    fun showUser(user: NorlaliaUser)
    fun showWork(work: NorlaliaWork)
    fun showError(message: String)
}
