/*
 * Orders items by their AnimationLayerOptions.layerIndex, smaller index first, using
 * compareValues.
 */
package net.garvalor.norlalia.ui.draw.canvas

import kotlin.comparisons.compareValues
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions

class LayerIndexComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int = compareValues(
        (a as AnimationLayerOptions).layerIndex,
        (b as AnimationLayerOptions).layerIndex,
    )
}
