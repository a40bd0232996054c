/*
 * Declares the two sides of a work detail screen: a View for menus, messages and confirmation
 * dialogs, and a Navigator for sharing, returning a result, and opening user, work, edit, tag,
 * like and reply screens.
 */
package net.garvalor.norlalia.ui.work.detail

import android.widget.ImageView
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork

interface WorkDetailContract {

    /**
     * Calls that change what the screen shows; showMessage takes either a string resource id or
     * ready text.
     */
    interface View {
        fun startTransition()
        fun setupMenu()
        fun showMessage(messageResId: Int)
        fun showMessage(message: String)
        fun setupMyMenu()
        fun failedToFetchUserWorks()
        fun showDeleteConfirmationDialog()
        fun showConfirmMute(userId: Int)
        fun showConfirmBlock(userId: Int)
        fun showReportDialog()
    }

    interface Navigator {
        fun share(text: String)
        fun setResultAndFinishActivity(work: NorlaliaWork)
        fun showUserDetail(user: NorlaliaUser, source: Source)
        fun showWorkDetail(work: NorlaliaWork, imageView: ImageView)
        fun finish()
        fun showEditWork(work: NorlaliaWork)
        fun showPostWorkThread(workId: Int)
        fun showSearchResultTag(tag: String)
        fun showWorkLikeUsers(workId: Int)
        /**
         * Opening a reply needs both the work id and the id of the thread being answered.
         */
        fun showReply(workId: Int, parentThreadId: Int)
    }
}
