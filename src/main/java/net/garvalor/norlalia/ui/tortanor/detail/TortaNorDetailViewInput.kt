/*
 * Callbacks the presenter uses to open a work, start drawing, or show a message.
 */
package net.garvalor.norlalia.ui.tortanor.detail

import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface TortaNorDetailViewInput {
  fun showWorkDetail(work: NorlaliaWork)
  fun showDraw(draw: Draw)
  fun showMessage(message: String)
}
