/*
 * Contract for posting a note, optionally under a parent and with an image, that yields the note
 * and its timeline item.
 */
package app.notes2

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import java.io.File

interface NoteCreatorApi {
    fun create(
        parentId: Int?,
        text: String,
        scope: NorlaliaNoteScope,
        image: File?
    ): Single<Pair<NorlaliaNote, NorlaliaTimelineItem>>
}
