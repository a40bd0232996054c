/*
 * On a container tap, sends the row's palette id to the callback, if one is set.
 */
package app.palette.list

import android.view.View

internal class PaletteContainerClickAction(
    private val action: ((Int) -> Unit)?,
    private val item: DorsaVanViewModel
) : (View) -> Unit {

    override fun invoke(view: View) {
        action?.invoke(item.id)
    }
}
