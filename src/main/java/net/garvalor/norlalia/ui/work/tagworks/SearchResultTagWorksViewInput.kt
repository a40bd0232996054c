/*
 * Callbacks the presenter uses to make the view show a toast or open a work's details.
 */
package net.garvalor.norlalia.ui.work.tagworks

import net.garvalor.norlalia.model.api.NorlaliaWork

interface SearchResultTagWorksViewInput {
    fun showMessage(message: String)
    fun navigateToWorkDetail(work: NorlaliaWork)
}
