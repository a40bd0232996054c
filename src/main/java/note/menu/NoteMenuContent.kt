/*
 * Adapts the dialog fragment into composable content, passing its source and note to NoteMenuPage
 * and the fragment itself as listener.
 */
package note.menu

import androidx.compose.runtime.Composable

internal class NoteMenuContent(
    private val fragment: NoteMenuDialogFragment
) {
    @Composable
    operator fun invoke() {
        NoteMenuPage(source = fragment.source, note = fragment.note, listener = fragment)
    }
}
