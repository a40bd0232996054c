/*
 * Click listener that sends any view click to the presenter's reset handler.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View

class LayersResetClick(private val fragment: CanvasLayersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.run {
            presenter.onReset()
        }
    }
}
