/*
 * Declares three callbacks, each keyed by an integer index, for slider position updates and
 * selections.
 */
package app.ui.clicks

interface ColorSliderListener {
    fun onSliderChanged(
        index: Int,
        position: Int,
    )

    fun onSliderChanging(
        index: Int,
        position: Int,
    )

    fun onSliderPositionSelected(index: Int)
}
