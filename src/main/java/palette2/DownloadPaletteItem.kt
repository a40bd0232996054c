/*
 * Row model for one downloadable palette. Fixed fields drive display and the settings menu. Three
 * MutableLiveData values let the count, downloaded state and button enablement change after the
 * row is bound, because the adapter observes them.
 */
package palette2

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.CellSizeProvider

class DownloadPaletteItem(val id: Int,
                          val title: String,
                          val imageUrl: String,
                          val authorName: String,
                          val authorImageUrl: String,
                          val colors: List<Int>,
                          val isSelected: Boolean,
                          val settingMenuRes: Int,
                          val isMine: Boolean,
                          val downloadCount: MutableLiveData<Int>,
                          val isDownloaded: MutableLiveData<Boolean>,
                          val isEnabled: MutableLiveData<Boolean>,
                          ) : CellSizeProvider {
    /**
     * The adapter subtracts one from this value, so 5 becomes view type 4, the palette row layout.
     */
    override fun getCellHeight(): Int = 5

    override fun getViewType(): Int {
        return 1
    }
}
