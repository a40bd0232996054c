/*
 * Click listener that sends any view click to the presenter's alt-click handler.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View

class LayersAltClick(private val fragment: CanvasLayersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.run {
            presenter.onAltClick()
        }
    }
}
