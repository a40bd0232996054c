/*
 * Compose state that the screen reads and the presenter writes after each service result.
 */
package net.garvalor.norlalia.ui.draw.create

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.DrawSize

class SelectCanvasSizeViewModel {
    val customItems: MutableState<List<DrawSize>> = mutableStateOf(listOf())
    val isOpenSelectDrawSizeDialog = mutableStateOf(false)
    /**
     * Loading here makes the presenter's click handlers return early.
     */
    val infoViewType: MutableState<InfoView.Type> = mutableStateOf(InfoView.Type.None)
}
