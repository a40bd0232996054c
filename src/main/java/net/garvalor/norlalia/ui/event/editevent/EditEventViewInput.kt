/*
 * Callbacks the edit-event presenter uses to show a message and close the screen.
 */
package net.garvalor.norlalia.ui.event.editevent

interface EditEventViewInput {
    fun showMessage(message: String)
    fun finish()
}
