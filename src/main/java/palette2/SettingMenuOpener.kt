/*
 * When the settings icon is tapped, opens a popup menu anchored to the row's settings icon and
 * filled from the item's own menu resource. Item selection goes to ViewMenuListener, along with
 * both callbacks and the item. The clicked view is ignored; the anchor and context always come
 * from the holder.
 */
package palette2

import android.view.View
import android.widget.PopupMenu

class SettingMenuOpener(private val holder: DownloadPaletteViewHolder,
                        private val item: DownloadPaletteItem,
                        private val onSettingsMenuClick: Function1<Int, Unit>?,
                        private val onReportMenuClick: Function1<Int, Unit>?) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = holder.binding.root.context
        val target = holder.binding.settingView

        PopupMenu(context, target).also {
            it.menuInflater.inflate(item.settingMenuRes, it.menu)
            it.setOnMenuItemClickListener(ViewMenuListener(onSettingsMenuClick, item, onReportMenuClick))
            it.show()
        }
    }
}
