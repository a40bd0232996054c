/*
 * On a tap, sends the row's palette id to the callback, or returns Unit if none is set.
 */
package app.palette.list

import android.view.View

internal class PaletteItemClickAction(
    private val item: DorsaVanViewModel,
    private val action: ((paletteId: Int) -> Unit)?
) : (View) -> Unit {

    override fun invoke(view: View) = action?.invoke(item.id) ?: Unit
}
