/*
 * Lets the host react when a row's visibility icon is tapped, given that row's view model.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions

interface TimelineLayerVisibilityAdapterListener {

    /**
     * Layerの可視・不可視のViewをタップした
     */
    fun onClickLayerVisibilityView(
        timelineLayerVisibilityViewModel: TimelineLayerVisibilityViewModel
    )
}
