/*
 * Extracts the single note from a reply's data, for passing to RxJava map as NoteListSourceImpl
 * does.
 */
package app.notes2

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

object NoteResponseMapper : Function<NorlaliaResponse, NorlaliaNote> {
    override fun apply(t: NorlaliaResponse): NorlaliaNote {
        return t.data.note
    }
}
