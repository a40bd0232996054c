/*
 * Click handler that calls the view model's onClickAddColor and then dismisses the dialog.
 */
package toolmenu

import android.view.View

class ResetDefaultsAction(private val fragment: PaletteColorMenuDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.onClickAddColor()
        fragment.dismiss()
    }
}
