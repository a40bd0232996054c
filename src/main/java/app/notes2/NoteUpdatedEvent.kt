/*
 * Carries one note; as a data class it compares by that note.
 */
package app.notes2

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

data class NoteUpdatedEvent(
    val note: NorlaliaNote
)
