/*
 * Opens a popup menu anchored on the row's menu icon and inflated from the row's menu resource.
 * The menu's item listener is built from both callbacks and the row item.
 */
package app.palette.list

import android.view.View
import android.widget.PopupMenu

internal class PaletteSettingsMenuAction(
    private val holder: DorsaVanViewHolder,
    private val item: DorsaVanViewModel,
    private val onMenuItemClick: ((Int) -> Unit)?,
    private val onSecondaryItemClick: ((Int) -> Unit)?
) : (View) -> Unit {

    override fun invoke(view: View) {
        val popupMenu = PopupMenu(holder.binding.root.context, holder.binding.menuImageView)
        popupMenu.menuInflater.inflate(item.menuResId, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(
            PaletteMenuItemClickListener(onMenuItemClick, item, onSecondaryItemClick)
        )
        popupMenu.show()
    }
}
