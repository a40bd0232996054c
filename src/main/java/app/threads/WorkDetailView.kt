package app.threads

import android.graphics.Rect
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

/**
 * The presenter holds this nullable, so its calls are skipped while no view is attached.
 */
interface WorkDetailView {
    fun updateCounts(
        threadId: Int,
        commentCount: Int,
    )

    fun setLikeState(
        threadId: Int,
        likeCount: Int,
        isLiked: Boolean,
    )

    fun showMenu(
        work: NorlaliaWork,
        thread: NorlaliaWorkThread,
        anchor: Rect,
    )

    fun showError(message: String)

    fun showUserProfile(user: NorlaliaUser)

    fun finish()
}
