/*
 * Declares the callbacks a work detail view reports through: taps on a work's linked event, user
 * event, odai, tags, thumbnail, comment text, author, page and index positions, like toggles and
 * the menu, plus finish.
 */
package app.user.ui

import android.graphics.Rect
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

interface WorkDetailListener {
    fun onClickWorkTortaNor(event: NorlaliaTortaNor)

    fun onClickWorkUserEvent(event: NorlaliaUserEvent)

    fun onClickWorkOdai(odai: NorlaliaOdai)

    fun onClickWorkTag(tag: String)

    fun onClickWorkTagMore(tag: String)

    fun onClickWorkThumbnail(work: NorlaliaWork)

    fun onClickWorkCommentText(text: String)

    fun onClickWorkUser(user: NorlaliaUser)

    fun onClickWorkPage(index: Int)

    fun onClickWorkIndex(index: Int)

    fun onClickWorkLike(work: NorlaliaWork, like: Boolean)

    /**
     * The work is passed with the tapped view's bounds as an android.graphics.Rect, so the menu
     * can be positioned relative to that view.
     */
    fun onClickWorkMenu(work: NorlaliaWork, viewAnchorRect: Rect)

    fun finish()
}
