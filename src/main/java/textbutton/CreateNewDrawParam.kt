/*
 * Launch arguments for the screen; a null defaultDrawType defers to settings.
 */
package textbutton

import net.garvalor.norlalia.common.model.application.DrawType

data class CreateNewDrawParam(
    val defaultDrawType: DrawType?,
    val tag: String,
    val odaiId: Int,
    val userEventId: Int,
)
