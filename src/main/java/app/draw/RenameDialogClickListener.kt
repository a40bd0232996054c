/*
 * On click, opens a text input dialog titled with the rename string and prefilled with the sheet's
 * current title value. It passes a DrawErrorListener built from the fragment.
 */
package app.draw

import android.view.View
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.TextInputDialog

class RenameDialogClickListener(private val fragment: DrawSettingsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        TextInputDialog.show(
            fragment.requireContext(),
            fragment.getString(R.string.rename_title),
            fragment.sheetViewModel.title.value,
            DrawErrorListener(fragment)
        )
    }
}
