/*
 * The callbacks the presenter makes through its nullable view. In the code here, showError is
 * reached through FetchErrorHandler, and finish is called when the parent thread's author is
 * blocked or muted.
 */
package app.threads

import android.graphics.Rect
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

interface WorkDetailView {
    fun showLikedUsers(workId: Int, threadId: Int)

    fun showThreadDetail(workId: Int, parentThreadId: Int, initialFocus: Boolean)

    fun showThreadMenu(work: NorlaliaWork?, thread: NorlaliaWorkThread?, rect: Rect)

    fun showError(message: String)

    fun showUserDetail(user: NorlaliaUser)

    fun finish()
}
