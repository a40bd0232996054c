/*
 * Click handler that only dismisses the PaletteColorMenuDialog it was given.
 */
package toolmenu

import android.view.View

class DialogDismissAction(private val fragment: PaletteColorMenuDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.dismiss()
    }
}
