/*
 * Callback that receives the chosen draw and the dialog's fragment tag.
 */
package app.drawlist

import net.garvalor.norlalia.common.model.application.Draw

interface SelectDrawListener {
    fun onDrawSelected(draw: Draw, tag: String?)
}
