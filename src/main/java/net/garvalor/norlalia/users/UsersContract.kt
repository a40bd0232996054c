/*
 * Splits the users screen into three roles: a View that renders lists and messages, a Presenter
 * that drives loading, and a Navigator that opens a chosen user.
 */
package net.garvalor.norlalia.users

import net.garvalor.norlalia.domain.api.NorlaliaUser

interface UsersContract {
    interface View {
        fun showUsers(users: List<NorlaliaUser>)
        fun showMoreUsers(users: List<NorlaliaUser>)
        fun showMessage(messageResId: Int)
    }

    interface Presenter {
        fun onAttach()
        fun reload()
        fun onDetach()
        fun loadNext()
    }

    interface Navigator {
        fun showUser(user: NorlaliaUser)
    }
}
