/*
 * Callbacks that the presenter's view implements. The presenter code here calls showError for
 * domain errors, unknown errors and palette deletion.
 */
package palette2

import analytics.NorlaliaSource
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface PaletteView {
    fun showPalette(palette: NorlaliaPalette)
    fun showLoading()
    fun showDownloadedPalette(palette: NorlaliaPalette)
    fun showError(message: String)
    fun showPaletteDetail(origin: NorlaliaSource, user: NorlaliaUser)
}
