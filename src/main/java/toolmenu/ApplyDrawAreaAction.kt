/*
 * Click handler that passes the dialog's anchorRect to onClickCombineColor and then dismisses the
 * dialog.
 */
package toolmenu

import android.view.View

class ApplyDrawAreaAction(private val fragment: PaletteColorMenuDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.onClickCombineColor(fragment.anchorRect)
        fragment.dismiss()
    }
}
