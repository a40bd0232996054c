package palette

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

/**
 * State of a list shown over an ads footer: the rows, and whether the ads show.
 */
class AdsViewModel(items: List<CellSizeProvider>?) {
    @JvmField
    val items = MutableLiveData<List<CellSizeProvider>>(items)

    @JvmField
    val isAdsVisible = MutableLiveData(false)
}
