package app.works

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

/**
 * Callbacks a works list (WorksPage) hands to its host screen.
 */
interface WorksView {
    fun showError(message: String)

    fun openWork(work: NorlaliaWork)
}
