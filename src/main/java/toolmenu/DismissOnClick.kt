/*
 * Click handler that dismisses the given view settings dialog, ignoring the view.
 */
package toolmenu

import android.view.View

class DismissOnClick(private val fragment: ViewSettingsMenuDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
