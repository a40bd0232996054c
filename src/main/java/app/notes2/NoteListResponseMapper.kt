/*
 * Turns a list reply into its notes and a PagingKey built from the reply's next URL, for use with
 * RxJava map.
 */
package app.notes2

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.application.PagingKey

object NoteListResponseMapper : Function<NorlaliaResponse, Pair<List<NorlaliaNote>, PagingKey>> {
    override fun apply(t: NorlaliaResponse): Pair<List<NorlaliaNote>, PagingKey> {
        return t.data.notes to PagingKey(t.data.nextUrl)
    }
}
