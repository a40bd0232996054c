package toolmenu

import android.view.View

/**
 * The clicked view is ignored; only host.o() runs.
 */
class ViewDismissAction(val host: SelectSelectionToolDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        host.o()
    }
}
