/*
 * Declares the navigation callbacks for the user list: opening a work or a user, each with the
 * Source of the action.
 */
package net.garvalor.norlalia.ui.user

import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork

interface UsersContract {

    interface Navigator {

        fun showWork(work: NorlaliaWork, source: Source)

        fun showUser(user: NorlaliaUser, source: Source)
    }

    interface View {

    }
}
