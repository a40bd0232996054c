/*
 * Click callback that dismisses the eraser menu dialog, whichever view was clicked.
 */
package toolmenu

import android.view.View

internal class EraserMenuViewClickListener(private val fragment: EraserMenuDialogFragment)
    : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
