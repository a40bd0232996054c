/*
 * Click callback that dismisses the fill menu, whichever view was clicked.
 */
package toolmenu

import android.view.View

internal class FillMenuClickHandler(private val fragment: FillMenuDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
