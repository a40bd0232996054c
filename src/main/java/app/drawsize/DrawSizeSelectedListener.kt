/*
 * Receives the size the host chose in the select-size dialog.
 */
package app.drawsize

import net.garvalor.norlalia.common.model.application.DPDrawSize

interface DrawSizeSelectedListener {
    fun onDrawSizeSelected(drawSize: DPDrawSize)
}
