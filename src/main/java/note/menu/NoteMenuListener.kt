/*
 * Callbacks through which the note menu presenter reports errors, closes, mutes or blocks.
 */
package note.menu

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface NoteMenuListener {
    fun showError(errorMessage: String)
    fun close()
    fun mute(user: NorlaliaUser)
    fun block(user: NorlaliaUser)
}
