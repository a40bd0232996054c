/*
 * Receives row events from the layer list: a tap on a layer's image, and a tap on its number view.
 */
package ui

import app.animation.viewmodel.AnimationLayerViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView

interface AnimationLayerListener {

    fun onLayerSelected(layer: AnimationLayerViewModel)

    fun onLayerValueChanged(view: AnimationNumberView, layer: AnimationLayerViewModel)
}
