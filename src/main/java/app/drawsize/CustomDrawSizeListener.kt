/*
 * Receives the size the user confirms in the custom size dialog.
 */
package app.drawsize

import net.garvalor.norlalia.common.model.application.DPDrawSize

interface CustomDrawSizeListener {
    fun onCustomDrawSizeChanged(drawSize: DPDrawSize)
}
