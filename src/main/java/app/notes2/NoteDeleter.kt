package app.notes2

import io.reactivex.rxjava3.core.Completable

interface NoteDeleter {
    /**
     * Keyed by the id of the note to delete; callers get a Completable back, not a note.
     */
    fun deleteNote(noteId: Int): Completable
}
