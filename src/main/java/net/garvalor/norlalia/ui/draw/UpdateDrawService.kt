/*
 * Single-method contract for applying a DrawUpdate.
 */
package net.garvalor.norlalia.ui.draw

import net.garvalor.norlalia.ui.draw.drawcommon.DrawUpdate

interface UpdateDrawService {

    fun update(drawUpdate: DrawUpdate)
}
