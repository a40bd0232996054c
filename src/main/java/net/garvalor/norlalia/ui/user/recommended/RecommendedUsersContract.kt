/*
 * Declares the two roles the presenter calls back into: a view for messages and a navigator for
 * opening user and work details.
 */
package net.garvalor.norlalia.ui.user.recommended

import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork

interface RecommendedUsersContract {

    interface View {

        fun showMessage(message: String)
    }

    interface Navigator {

        fun showUserDetail(user: NorlaliaUser)

        fun showWorkDetail(work: NorlaliaWork)
    }
}
