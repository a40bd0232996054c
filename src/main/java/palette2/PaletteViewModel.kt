/*
 * Holds the list rows and the info banner state as LiveData, starting with an empty list and a
 * hidden banner.
 */
package palette2

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class PaletteViewModel {
    val paletteList = MutableLiveData<List<CellSizeProvider>>(emptyList())
    val info = MutableLiveData<InfoView.InfoState>(InfoView.InfoState.HiddenState)
}
