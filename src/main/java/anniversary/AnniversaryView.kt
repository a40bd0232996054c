/*
 * Screen callbacks for loading, error messages, closing and showing a work.
 */
package anniversary

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

interface AnniversaryView {
    fun showLoading()
    fun showError(message: String)
    fun finish()
    fun showWork(work: NorlaliaWork)
}
