/*
 * Callbacks the presenter uses to show messages, open a user's detail or palette selection, and
 * show report and delete-confirmation dialogs.
 */
package net.garvalor.norlalia.ui.palette

import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.model.api.NorlaliaUser

interface PalettesViewInput {
    fun showMessage(message: String)

    fun showUserDetail(user: NorlaliaUser, source: Source)

    fun showSelectPalette()

    fun showReportDialog(palette: NorlaliaPalette)

    fun showConfirmDeletionDialog(palette: NorlaliaPalette)
}
