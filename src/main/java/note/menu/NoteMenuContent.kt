package note.menu

internal class NoteMenuContent(
    private val fragment: NoteMenuDialogFragment
) : Function2<s0.i_2, Int, Unit> {
    override fun invoke(composer: s0.i_2, changed: Int) {
        // 0xb keeps bits 0, 1 and 3. Only a value of 2 (bit 1 alone) lets composer.y() run in
        // place of the page.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            // The fragment itself receives the menu's actions.
            NoteMenuPage(source = fragment.source, note = fragment.note, listener = fragment, composer = composer)
        }
    }
}
