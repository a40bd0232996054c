/*
 * Recomputes a Boolean MediatorLiveData as the DrawMode's continuous-selection flag ANDed with a
 * Boolean source, re-reading both sources on every change.
 */
package net.garvalor.norlalia.ui.draw.canvas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class BorderEnabledObserver(val target: MediatorLiveData<Boolean>, val source1: LiveData<*>, val source2: LiveData<*>) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val targetData = target.value
        val source1Data = source1.value
        val source2Data = source2.value
        // The target must already hold a value, so callers seed it; until then nothing is written.
        if (targetData != null && source1Data != null && source2Data != null) {
            source2Data as Boolean
            source1Data as DrawMode
            targetData as Boolean
            target.value = source1Data.isSelectionContinuous && source2Data
        }
    }
}
