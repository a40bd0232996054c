/*
 * Holds a title, an empty-list message and observable adapter items, which start as an empty list.
 */
package net.garvalor.norlalia.view.viewModel

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.ui.common.AdapterItemViewModel

class SelectCanvasImageViewModel(
    val title: String,
    val emptyMessage: String,
    val items: MutableLiveData<List<AdapterItemViewModel>> = MutableLiveData(emptyList())
)
