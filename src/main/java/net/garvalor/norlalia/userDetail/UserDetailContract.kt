/*
 * Groups the user detail screen's presenter, view and navigator roles; the view only displays
 * messages given as string resource ids.
 */
package net.garvalor.norlalia.userDetail

import net.garvalor.norlalia.domain.api.NorlaliaUser

interface UserDetailContract {

    interface Presenter {
        fun onEventUpdateProfile(user: NorlaliaUser)

        fun onEventFollow(user: NorlaliaUser)

        fun onClickFollowButton()

        fun onDetach()
    }

    interface View {

        fun showMessage(messageResId: Int)
    }

    interface Navigator
}
