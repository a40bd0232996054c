/*
 * Looks up the stored object behind a Draw and returns it as DrawCompatible.
 */
package app.draw.data

import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawCompatible

interface DrawResolver {
    fun resolve(draw: Draw): DrawCompatible
}
