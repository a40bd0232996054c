package app.notes2

interface NoteSource {
    /**
     * Takes a note id and yields a ch.j_2, not the note itself.
     */
    fun loadNote(noteId: Int): ch.j_2
}
