/*
 * Forwards a view click to an optional callback, passing the row item's id.
 */
package palette2

import android.view.View

class AuthorClickHandler(private val onClick: Function1<Int, Unit>?, private val item: DownloadPaletteItem) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onClick?.invoke(item.id)
    }
}
