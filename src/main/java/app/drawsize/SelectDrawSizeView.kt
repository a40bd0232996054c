/*
 * Implemented by the selection dialog to take a chosen size or show an error message.
 */
package app.drawsize

import net.garvalor.norlalia.common.model.application.DPDrawSize

interface SelectDrawSizeView {
    fun onSizeSelected(drawSize: DPDrawSize)
    fun showError(message: String?)
}
