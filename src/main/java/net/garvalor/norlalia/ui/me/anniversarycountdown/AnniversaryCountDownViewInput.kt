/*
 * Navigation that the presenter hands to the view, for work clicks and the draw button.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import net.garvalor.norlalia.model.api.NorlaliaWork

interface AnniversaryCountDownViewInput {
    fun showWorkDetail(work: NorlaliaWork)

    fun showSelectCanvasSizeDialog()
}
