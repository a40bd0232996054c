/*
 * Turns a color code into the string form of its color.
 */
package app.draw.data

import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode

object ColorCodeMapper : (NorlaliaColorCode) -> String {
    override fun invoke(it: NorlaliaColorCode) = it.color.toString()
}
