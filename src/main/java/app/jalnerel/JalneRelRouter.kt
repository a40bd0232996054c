/*
 * Navigation callbacks the presenter and actions use for errors, draws and tags.
 */
package app.jalnerel

import net.garvalor.norlalia.common.model.application.Draw

interface JalneRelRouter {
    fun showError(message: String)
    fun showDraw(draw: Draw)
    fun showTag(tag: String)
}
