/*
 * Screen actions the presenter asks of the view: drawing, canvas-size choice, messages and opening
 * a work.
 */
package net.garvalor.norlalia.ui.odai.detail

import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface OdaiDetailViewInput {
    fun showDraw(draw: Draw)
    fun showSelectCanvasSizeDialog(odaiId: Int, tag: String)
    fun showMessage(message: String)
    fun showWorkDetail(work: NorlaliaWork)
}
