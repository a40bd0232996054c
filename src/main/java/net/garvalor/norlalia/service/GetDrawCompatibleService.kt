/*
 * Contract for loading the stored drawing that a Draw reference points to.
 */
package net.garvalor.norlalia.service

import net.garvalor.norlalia.ui.draw.DrawCompatible
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

interface GetDrawCompatibleService {
    fun execute(draw: Draw): DrawCompatible
}
