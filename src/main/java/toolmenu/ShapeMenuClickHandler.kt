/*
 * Click callback that dismisses the shape menu, whichever view was clicked.
 */
package toolmenu

import android.view.View

internal class ShapeMenuClickHandler(private val fragment: ShapeMenuDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
