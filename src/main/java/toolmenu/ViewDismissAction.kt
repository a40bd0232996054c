package toolmenu

import android.view.View

/**
 * The clicked view is ignored; only host.dismiss() runs.
 */
class ViewDismissAction(val host: SelectSelectionToolDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        host.dismiss()
    }
}
