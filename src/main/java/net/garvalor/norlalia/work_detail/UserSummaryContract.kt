/*
 * Defines the roles of the user summary screen. The View reports failed user-work fetches and
 * shows messages, the Navigator opens user or work detail screens, and the Presenter takes setup,
 * lifecycle, click and follow events.
 */
package net.garvalor.norlalia.work_detail

import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.api.NorlaliaWork

interface UserSummaryContract {
    interface View {
        fun failedToFetchUserWorks()
        fun showMessage(messageResId: Int)
    }

    /**
     * Each of the three work-detail methods is tied to one thumbnail slot, in slot order.
     */
    interface Navigator {
        fun showUserDetail(user: NorlaliaUser)
        fun showWorkDetailFromUserWorks1(work: NorlaliaWork)
        fun showWorkDetailFromUserWorks2(work: NorlaliaWork)
        fun showWorkDetailFromUserWorks3(work: NorlaliaWork)
    }

    interface Presenter {
        fun setUp(work: NorlaliaWork)
        fun onDetach()
        fun onClickErrorInfoViewForUserWorks()
        fun onClickFollow()
        fun onClickUser()
        fun onClickLoadMoreUserWorks()
        fun onClickUserWorks1()
        fun onClickUserWorks2()
        fun onClickUserWorks3()
        fun onEventFollow(user: NorlaliaUser)
    }
}
