package app.drawing

import net.garvalor.norlalia.common.model.application.DrawUpdate

/**
 * Writes a drawing's changes (one per draw type) to the local database.
 */
interface DrawUpdateListener {
    fun onDrawUpdate(drawUpdate: DrawUpdate)
}
