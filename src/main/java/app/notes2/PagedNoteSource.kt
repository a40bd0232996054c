/*
 * Contract for paging a user's notes, where each page yields its notes and the key for the next.
 */
package app.notes2

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.application.PagingKey

interface PagedNoteSource {
    fun loadPage(
        userId: Int,
        pagingKey: PagingKey
    ): Single<Pair<List<NorlaliaNote>, PagingKey>>
}
