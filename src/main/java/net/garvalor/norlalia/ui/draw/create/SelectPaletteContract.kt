/*
 * Groups two interfaces: View, for showing a message, confirming a palette's deletion and closing,
 * and Navigator, for opening a Draw.
 */
package net.garvalor.norlalia.ui.draw.create

import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface SelectPaletteContract {
    interface View {
        fun showMessage(message: String)
        fun showConfirmDeletionDialog(palette: Palette)
        fun close()
    }

    interface Navigator {
        fun showDraw(draw: Draw)
    }
}
