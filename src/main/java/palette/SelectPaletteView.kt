/*
 * Actions the presenter asks the dialog to perform: select, confirm deletion, prompt rename, show
 * a message or close.
 */
package palette

import net.garvalor.norlalia.service.localdata.Palette

interface SelectPaletteView {
    fun selectPalette(palette: Palette)

    /**
     * 削除確認ダイアログ。
     */
    fun confirmDelete(palette: Palette)

    fun showRenameDialog(paletteId: Int, currentTitle: String)

    fun showMessage(message: String)
    fun close()
}
