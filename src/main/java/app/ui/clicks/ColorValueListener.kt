/*
 * Declares callbacks, each keyed by an integer index, that carry HsbColor updates or announce a
 * value-type change.
 */
package app.ui.clicks

import app.color.HsbColor

interface ColorValueListener {
    fun onColorChanged(
        index: Int,
        hsbColor: HsbColor,
    )

    fun onColorChanging(
        index: Int,
        hsbColor: HsbColor,
    )

    fun onValueTypeChanged(index: Int)
}
