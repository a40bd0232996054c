package toolmenu

import android.view.View

/**
 * Called when the view is clicked (or tapped).
 */
class DismissViewAction(private val fragment: RotateMenuDialogFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // Any click on the attached view closes the whole dialog.
        fragment.dismiss()
    }
}
