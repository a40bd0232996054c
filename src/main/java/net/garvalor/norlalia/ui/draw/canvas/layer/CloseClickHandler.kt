/*
 * Click handler that asks the fragment to hide its bottom sheet, whichever view was clicked.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View

internal class CloseClickHandler(
    private val fragment: CanvasLayersFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.hideBottomSheet()
    }
}
