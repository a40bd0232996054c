package app.notes2

import io.reactivex.rxjava3.core.Completable

interface ParentNoteSource {
    /**
     * Keyed by the parent note id; callers get a Completable back, not a note.
     */
    fun loadNote(parentId: Int): Completable
}
