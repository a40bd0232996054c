package app.notes2

import io.reactivex.rxjava3.core.Single

interface ChildNoteSource {
    /**
     * Yields the note with this parent id and its child notes.
     */
    fun loadAltaZa(parentId: Int): Single<AltaZaDisplayData>
}
