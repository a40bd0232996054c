/*
 * Recomputes a Boolean MediatorLiveData from a DrawMode source and a Boolean source, ignoring the
 * emitted value t and reading both sources' current values directly.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ColorEnabledObserver(val target: MediatorLiveData<Boolean>, val source1: LiveData<*>, val source2: LiveData<*>) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val targetData = target.value
        val source1Data = source1.value
        val source2Data = source2.value
        if (targetData != null && source1Data != null && source2Data != null) {
            source2Data as Boolean
            source1Data as DrawMode
            targetData as Boolean
            // True for pen, bucket, line or moving-shape modes, or whenever the Boolean source is
            // true.
            target.value = source1Data.isPen || source1Data.isBucket || source1Data.isLine || source1Data.isMovingShape || source2Data
        }
    }
}
