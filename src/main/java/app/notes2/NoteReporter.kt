package app.notes2

import io.reactivex.rxjava3.core.Completable

interface NoteReporter {
    /**
     * Takes a note id and yields a Completable, not the note itself.
     */
    fun reportNote(noteId: Int): Completable
}
