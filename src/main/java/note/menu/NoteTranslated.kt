/*
 * Pairs a note with its translated text.
 */
package note.menu

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

data class NoteTranslated(
  val note: NorlaliaNote,
  val translatedText: String
)
