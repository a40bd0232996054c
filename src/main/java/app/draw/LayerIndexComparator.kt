/*
 * Orders animation layer options by ascending layerIndex; for example, indices 3, 1, 2 sort to 1,
 * 2, 3.
 */
package app.draw

import net.garvalor.norlalia.service.localdata.AnimationLayerOptions

class LayerIndexComparator : Comparator<AnimationLayerOptions> {

    override fun compare(a: AnimationLayerOptions, b: AnimationLayerOptions): Int =
        compareValues(a.layerIndex, b.layerIndex)
}
