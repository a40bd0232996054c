/*
 * Receives the draws and error messages produced by TortaNorDetailPresenter's loadWorks.
 */
package tortanor

import net.garvalor.norlalia.common.model.application.Draw

interface TortaNorDetailView {

    fun showDraw(draw: Draw)

    fun showError(message: String)
}
