package presentation

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

/**
 * The list the my-animations screen shows and its loading flag; a null initial list starts empty.
 */
class DrawListState(initialItems: List<CellSizeProvider>?) {
    val animations = MutableLiveData<List<CellSizeProvider>>(initialItems ?: emptyList())
    val loading = MutableLiveData(false)
}
