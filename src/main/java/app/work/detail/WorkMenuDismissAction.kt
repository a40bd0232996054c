/*
 * A View click handler that dismisses the hosting menu dialog.
 */
package app.work.detail

import android.view.View

internal class WorkMenuDismissAction(
    private val host: WorkMenuDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        host.dismiss()
    }
}
