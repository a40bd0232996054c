/*
 * Declares the three roles of the user summary on work detail. View shows messages and reports
 * failed user-works loads. Presenter takes its collaborators, lifecycle calls, follow events and
 * clicks. Navigator opens a chosen work or user.
 */
package net.garvalor.norlalia.workDetail

import android.support.annotation.StringRes
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.api.NorlaliaWork

interface UserSummaryContract {

    interface View {
        fun showMessage(@StringRes messageResId: Int)

        fun failedToFetchUserWorks()
    }

    interface Presenter {

        /**
         * Hands the presenter its view, navigator, view model and the work it summarises, in one
         * call.
         */
        fun setUp(view: View, navigator: Navigator, viewModel: UserSummaryViewModel, work: NorlaliaWork)

        fun onAttach()

        fun onDetach()

        /**
         * Unlike onClickFollow, this receives a user as an argument.
         */
        fun onEventFollow(user: NorlaliaUser)

        fun onClickFollow()

        fun onClickUser()

        fun onClickUserWorks1()

        fun onClickUserWorks2()

        fun onClickUserWorks3()

        fun onClickLoadMoreUserWorks()

        fun onClickErrorInfoViewForUserWorks()
    }

    interface Navigator {

        fun showWorkDetailFromUserWorks1(work: NorlaliaWork)

        fun showWorkDetailFromUserWorks2(work: NorlaliaWork)

        fun showWorkDetailFromUserWorks3(work: NorlaliaWork)

        fun showUserDetail(user: NorlaliaUser)

    }

}
