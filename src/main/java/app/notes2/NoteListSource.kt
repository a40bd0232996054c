package app.notes2

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

interface NoteListSource {
    /**
     * like picks between liking and unliking; one note is returned.
     */
    fun loadNotes(workId: Int, like: Boolean): gh.m_2<NorlaliaNote>
}
