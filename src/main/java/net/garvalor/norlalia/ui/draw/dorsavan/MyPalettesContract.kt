/*
 * Declares the navigation and dialog calls a palette screen makes: opening a user, a new canvas or
 * posting, and renaming or deleting.
 */
package net.garvalor.norlalia.ui.draw.dorsavan

import net.garvalor.norlalia.model.Palette

interface MyPalettesContract {
    interface Navigator {
        fun showUser(userId: Int)
        fun showSetupNewCanvas(palette: Palette)
        fun showPostPalette(palette: Palette)
    }

    interface View {
        fun showChangeTitleDialog(paletteId: Int, currentTitle: String)
        fun showDeleteConfirmationDialog(id: Int, title: String)
    }
}
