/*
 * Holds the picker's adapter items as LiveData. It starts as an empty list until something assigns
 * it.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import androidx.lifecycle.MutableLiveData

import net.garvalor.norlalia.ui.common.AdapterItemViewModel

data class SelectCanvasSizeViewModel (
        val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData<List<AdapterItemViewModel>>(emptyList())
)
