/*
 * Holds observable screen state: the cell list, which starts empty, and a loading flag that starts
 * false.
 */
package app.canvases

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

internal class CanvasesViewModel {
    val canvases = MutableLiveData<List<CellSizeProvider>>(emptyList())
    val loading = MutableLiveData(false)
}
