/*
 * Contract that takes an id and a flag and yields one note.
 */
package app.notes2

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

interface NoteListSource {
    fun loadNotes(workId: Int, like: Boolean): Single<NorlaliaNote>
}
