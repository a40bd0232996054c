/*
 * Click callback that dismisses the pen menu, whichever view was clicked.
 */
package toolmenu

import android.view.View

internal class PenMenuClickHandler(private val fragment: PenMenuDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
