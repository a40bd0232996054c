/*
 * Navigation callbacks the page uses to close itself or to open the chosen draw.
 */
package app.drawlist

import net.garvalor.norlalia.common.model.application.Draw

interface SelectDrawNavigator {
    fun close()
    fun openDraw(draw: Draw)
}
