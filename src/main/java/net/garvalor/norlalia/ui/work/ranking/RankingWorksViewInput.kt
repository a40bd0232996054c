/*
 * Callbacks the ranking presenter uses to show a message, a work's detail with its tapped image,
 * or a user.
 */
package net.garvalor.norlalia.ui.work.ranking

import android.widget.ImageView

import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork

interface RankingWorksViewInput {
    fun showMessage(message: String)

    fun showWorkDetail(work: NorlaliaWork, imageView: ImageView)

    fun showUserDetail(user: NorlaliaUser)
}
