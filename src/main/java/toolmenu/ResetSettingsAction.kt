/*
 * Click handler that sorts the palette colours through the view model and then dismisses the
 * dialog.
 */
package toolmenu

import android.view.View

class ResetSettingsAction(
    private val fragment: EditPaletteMenuDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.sortPaletteColors()
        fragment.dismiss()
    }
}
