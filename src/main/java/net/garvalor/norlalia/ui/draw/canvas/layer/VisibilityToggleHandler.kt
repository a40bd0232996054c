/*
 * Click handler that flips the item's isChecked value each time, whichever view was clicked.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View
import layer.LayerViewModel

internal class VisibilityToggleHandler(
    private val item: LayerViewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        item.isChecked.value = !item.isChecked.value
    }
}
