/*
 * Row state for one layer: a visibility flag, and a drawable id derived from it for the icon.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions

data class TimelineLayerVisibilityViewModel(
    val layerIndex: Int,
    val isVisibleLayer: MutableLiveData<Boolean> = MutableLiveData()
) {
    /**
     * Stays null until isVisibleLayer has a value; the default flag starts with none, unlike
     * instances built by convert.
     */
    val layerVisibilityResourceId: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(isVisibleLayer) {
            value = if (it) {
                R.drawable.ic_layer_visible
            } else {
                R.drawable.ic_layer_invisible
            }
        }
    }

    companion object {
        /**
         * Copies the layer index and current visibility from the layer options.
         */
        fun convert(animationLayerOptions: AnimationLayerOptions) =
            TimelineLayerVisibilityViewModel(
                animationLayerOptions.layerIndex,
                MutableLiveData<Boolean>(animationLayerOptions.isVisible)
            )
    }
}
