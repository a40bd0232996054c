/*
 * Defines the user detail screen's contract: the presenter handles follow clicks, follow and
 * profile update events and detaching, while the view shows string resource messages.
 */
package net.garvalor.norlalia.user_detail

import android.support.annotation.StringRes
import net.garvalor.norlalia.domain.api.NorlaliaUser

interface UserDetailContract {

    interface Navigator

    interface Presenter {
        fun onClickFollowButton()
        fun onEventFollow(user: NorlaliaUser)
        fun onEventUpdateProfile(user: NorlaliaUser)
        fun onDetach()
    }

    interface View {
        fun showMessage(@StringRes messageResId: Int)
    }
}
