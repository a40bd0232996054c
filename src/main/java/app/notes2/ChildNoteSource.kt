package app.notes2

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

interface ChildNoteSource {
    /**
     * Yields the child notes of the note with this parent id.
     */
    fun loadAltaZa(parentId: Int): gh.m_2<List<NorlaliaNote>>
}
