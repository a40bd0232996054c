/*
 * MVP roles for the work detail screen. The presenter takes user actions, the view shows messages
 * and dialogs, and the navigator leaves the screen by sharing, opening a user, or finishing.
 * WorkDetailActivity calls setup before onAttach.
 */
package net.garvalor.norlalia.workDetail

import android.content.Context

import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.api.NorlaliaWork

interface WorkDetailContract {
    interface Presenter {
        fun setup(view: View, navigator: Navigator, viewModel: WorkDetailViewModel, work: NorlaliaWork)
        fun onAttach()
        fun onDetach()
        fun onClickFloatingActionButtion()
        fun onClickMenuShare()
        fun onClickMenuImportMyWork(context: Context)
        fun onClickMenuDelete()
        fun onClickMenuReport()
        fun onClickProfile()
        fun onSelectDeleteConfirmationDialogOk()
        /**
         * Position is the index clicked in the report dialog, from 0 to 2.
         */
        fun onSelectReportItem(position: Int)
    }
    interface View {
        fun showMessage(messageResId: Int)
        fun showReportDialog()
        fun showDeleteConfirmationDialog()
    }
    interface Navigator {
        fun share(text: String)
        fun showUserDetail(user: NorlaliaUser)
        fun finishActivity()
    }
}
