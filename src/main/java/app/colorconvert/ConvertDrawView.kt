/*
 * Callbacks that the presenter and its result consumers make into the hosting screen.
 */
package app.colorconvert

import net.garvalor.norlalia.common.model.application.Draw

interface ConvertDrawView {
    fun onConvertStarted()
    fun showError(message: String)
    fun showDraw(draw: Draw)
    fun finish()
}
