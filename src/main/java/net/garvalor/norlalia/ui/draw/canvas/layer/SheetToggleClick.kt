/*
 * Click listener that notifies the presenter of a sheet toggle first and then hides the fragment's
 * bottom sheet.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.view.View

class SheetToggleClick(private val fragment: CanvasLayersFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.run {
            presenter.onSheetToggle()
            hideBottomSheet()
        }
    }
}
