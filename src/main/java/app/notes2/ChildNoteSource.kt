package app.notes2

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

interface ChildNoteSource {
    /**
     * Yields the child notes of the note with this parent id.
     */
    fun loadAltaZa(parentId: Int): Single<List<NorlaliaNote>>
}
