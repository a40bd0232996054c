/*
 * Dismisses the note menu dialog whenever invoked, whatever view was clicked.
 */
package note.menu

import android.view.View

internal class NoteMenuDismissListener(
    private val fragment: NoteMenuDialogFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.dismiss()
    }
}
