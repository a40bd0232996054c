package app.palette.list

import android.view.MenuItem
import android.widget.PopupMenu
import net.garvalor.norlalia.R

/**
 * Routes a palette row's menu choice with the palette's id: rename to onMenuItemClick, delete to
 * onSecondaryItemClick. Every click counts as handled.
 */
internal class PaletteMenuItemClickListener(
    private val onMenuItemClick: ((Int) -> Unit)?,
    private val item: DorsaVanViewModel,
    private val onSecondaryItemClick: ((Int) -> Unit)?
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_rename_title -> onMenuItemClick?.invoke(item.id)
            R.id.menu_delete -> onSecondaryItemClick?.invoke(item.id)
        }
        return true
    }
}
