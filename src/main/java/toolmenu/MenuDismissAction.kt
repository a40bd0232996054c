/*
 * Click handler that only dismisses the EditPaletteMenuDialog it was given.
 */
package toolmenu

import android.view.View

class MenuDismissAction(
    private val fragment: EditPaletteMenuDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
