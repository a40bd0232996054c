/*
 * Wraps the deleted note in a single data class with value equality.
 */
package note.menu

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

data class NoteDeletedEvent(val note: NorlaliaNote)
