/*
 * Holds a parent note, its altaZa notes and a max-count flag.
 */
package app.notes2

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

data class AltaZaDisplayData(
    val parentNote: NorlaliaNote,
    val altaZa: List<NorlaliaNote>,
    val isReachedMaxChildNoteCount: Boolean
)
