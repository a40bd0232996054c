package toolmenu

import android.view.View

/**
 * Called when the view is clicked (or tapped).
 */
class FlipMenuDismissAction(private val fragment: FlipMenuDialogFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // Any click on the attached view dismisses the flip menu dialog.
        fragment.dismiss()
    }
}
