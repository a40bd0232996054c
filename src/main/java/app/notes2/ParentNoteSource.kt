package app.notes2

interface ParentNoteSource {
    /**
     * Keyed by the parent note id; callers get a ch.j_2 back, not a note.
     */
    fun loadNote(parentId: Int): ch.j_2
}
