/*
 * Click handler that passes the dialog's anchorRect to onClickIntermediateColor and then dismisses
 * the dialog.
 */
package toolmenu

import android.view.View

class ApplyAnchorRectAction(private val fragment: PaletteColorMenuDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.onClickIntermediateColor(fragment.anchorRect)
        fragment.dismiss()
    }
}
