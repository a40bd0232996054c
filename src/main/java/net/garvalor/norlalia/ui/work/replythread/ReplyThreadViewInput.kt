/*
 * Lists the screen actions the presenter can call on the reply screen.
 */
package net.garvalor.norlalia.ui.work.replythread

import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaUser

interface ReplyThreadViewInput {
    /**
     * The activity gets this from its Activity superclass.
     */
    fun finish()
    fun showMessage(message: String)
    fun showUserDetail(user: NorlaliaUser, source: Source)
    fun showPostThread(workId: Int, parentThreadId: Int)
    fun showConfirmBlock(threadId: Int)
    fun showConfirmMute(threadId: Int)
}
