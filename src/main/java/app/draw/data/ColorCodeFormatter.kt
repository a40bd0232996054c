/*
 * Formats a colour code as the string of its color value, for joining palette colours.
 */
package app.draw.data

import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode

object ColorCodeFormatter : (NorlaliaColorCode) -> String {
    override fun invoke(code: NorlaliaColorCode): String = code.color.toString()
}
