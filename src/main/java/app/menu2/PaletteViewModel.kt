/*
 * Holds observable palette cells, which start empty, and an ads flag, which starts true. toString
 * prints the holder objects, not their values.
 */
package app.menu2

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

data class PaletteViewModel(
    val items: MutableLiveData<List<CellSizeProvider>> = MutableLiveData(emptyList()),
    val visibleAds: MutableLiveData<Boolean> = MutableLiveData(true)
) {
    override fun toString(): String =
        "SelectPostablePaletteViewModel(items=$items, visibleAds=$visibleAds)"
}
