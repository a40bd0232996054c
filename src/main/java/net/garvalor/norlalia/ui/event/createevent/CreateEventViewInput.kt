/*
 * Callbacks for the presenter: show a message, or finish with success.
 */
package net.garvalor.norlalia.ui.event.createevent

interface CreateEventViewInput {
    fun setResultAndFinish()
    fun showMessage(message: String)
}
