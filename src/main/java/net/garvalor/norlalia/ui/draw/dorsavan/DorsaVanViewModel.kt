/*
 * Holds the display data for one palette row and builds it from a Palette, decoding the image
 * bytes into a Bitmap when converted.
 */
package net.garvalor.norlalia.ui.draw.dorsavan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.MenuRes
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

/**
 * The title is MutableLiveData, so the bound row follows changes to it; the other fields are fixed
 * once built.
 */
class DorsaVanViewModel(
    val id: Int,
    val title: MutableLiveData<String>,
    val image: Bitmap,
    val authorName: String?,
    val description: String?,
    val colors: String,
    @MenuRes val menuItemResource: Int,
    val visibleMenu: Boolean,
    override val viewType: AdapterItemViewType = AdapterItemViewType.MY_PALETTE
) : AdapterItemViewModel {

    companion object {
        /**
         * The palette id must be non-null or the !! throws. Downloaded palettes get menu_palette
         * and all others get menu_my_palette.
         */
        fun convert(palette: Palette, visibleMenu: Boolean): DorsaVanViewModel {
            return DorsaVanViewModel(
                id = palette.id!!,
                title = MutableLiveData(palette.title),
                image = BitmapFactory.decodeByteArray(palette.image, 0, palette.image.size),
                authorName = palette.userName,
                description = palette.text,
                colors = palette.colors,
                menuItemResource = if (palette.isDownloaded) R.menu.menu_palette else R.menu.menu_my_palette,
                visibleMenu = visibleMenu
            )
        }
    }
}
