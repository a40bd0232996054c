/*
 * Pairs a Navigator interface, which opens a user's detail tagged with an analytics source, with a
 * View interface for messages and palette report or deletion dialogs.
 */
package net.garvalor.norlalia.ui.palette

import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.model.api.NorlaliaUser

interface PalettesContract {
    interface Navigator {
        fun showUserDetail(user: NorlaliaUser, source: Source)
    }
    interface View {
        fun showMessage(messageResId: Int)
        fun showReportDialog(palette: NorlaliaPalette)
        fun showConfirmDeletionDialog(palette: NorlaliaPalette)
    }
}
