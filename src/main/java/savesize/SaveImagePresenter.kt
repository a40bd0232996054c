/*
 * Drives the save-size dialog. onEnter fills the view model with the drawing size, one entry per
 * whole-number scale whose larger side stays within 2000, and a preselected scale; onChangeScale
 * records the user's choice; onClickOk saves the chosen size to settings and notifies the view.
 */
package savesize

import net.garvalor.norlalia.common.model.application.DPDrawSize
import app.settings.AppSettings
import kotlin.math.absoluteValue
import kotlin.math.max

class SaveImagePresenter(
    private var view: SaveImageView?,
    private val viewModel: SelectSaveImageSizeViewModel,
    private val size: DPDrawSize,
    private val appSettings: AppSettings,
) : SelectSaveImageSizePresenter {

    override fun onDispose() {
        view = null
    }

    override fun onEnter() {
        viewModel.drawSize.value = size
        // Integer division caps the scale: for 300×200, 2000 / 300 = 6, giving scales 1..6 and
        // sizes up to 1800×1200.
        val mag = 1..(2000 / max(size.width, size.height))
        val magList = mag.map { DPDrawSize(size.width * it, size.height * it) }

        // Preselect the scale whose size is closest to the last exported size
        val defaultSize = appSettings.lastExportSize
        val closeIndex = magList
            .mapIndexed { index: Int, dpDrawSize: DPDrawSize ->
                Pair(index, (defaultSize?.longSize ?: 0) - dpDrawSize.longSize)
            }
            .minBy { it.second.absoluteValue }
            .first
        // Indices are zero-based while scales start at 1.
        viewModel.exportScale.value = closeIndex + 1

        viewModel.exportSizes.value = magList
            .map { it.toString() }
            .toTypedArray()
    }

    override fun onClickOk() {
        val mag = viewModel.exportScale.value
        // Rebuilds the size from the selected scale, so the saved size matches exactly what that
        // scale produces.
        val selectedSize = DPDrawSize(mag * size.width, mag * size.height)

        appSettings.lastExportSize = selectedSize
        view?.showExportScale(viewModel.exportScale.value)
        view?.onSaveFinished()
    }

    override fun onChangeScale(scale: Int) {
        viewModel.exportScale.value = scale
    }
}
