package app.drawlist

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import grid.ItemViewModel
import net.garvalor.norlalia.common.model.application.DrawType

/**
 * Compose state of the draw picker, shared by SelectDrawPresenter (writes) and SelectDrawScreen
 * (reads). showHints tells whether the canvas/animation tabs are offered.
 */
class DrawListViewModel(initialItems: List<ItemViewModel>?) {
    val drawType = mutableStateOf(DrawType.CANVAS)
    val showHints = mutableStateOf(false)
    val queryText = mutableStateOf("")
    val items = mutableStateListOf<ItemViewModel>().apply { initialItems?.let { addAll(it) } }
}
