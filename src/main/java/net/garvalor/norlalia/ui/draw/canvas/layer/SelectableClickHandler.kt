/*
 * Click handler that passes the item's layer index, read at click time, to the given callback.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View
import layer.LayerViewModel

internal class SelectableClickHandler(
    private val onClick: (Int) -> Unit,
    private val item: LayerViewModel
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick.invoke(item.layerIndex.value)
    }
}
