/*
 * Title dialog callback: empty input shows an error bar on the root view, confirm passes the title
 * to settingsViewModel, and other events are ignored.
 */
package app.draw

import listener.MessageBar
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback

class DrawErrorListener(
    private val fragment: DrawSettingsFragment,
) : InputDialogCallback {
    override fun onEmptyInput() {
        MessageBar.show(fragment.requireView().rootView, fragment.getString(R.string.title_error_length_zero))
    }

    override fun onTooLong() = Unit

    override fun onConfirm(title: String) {
        fragment.settingsViewModel.updateTitle(title)
    }

    override fun cancel() = Unit
}
