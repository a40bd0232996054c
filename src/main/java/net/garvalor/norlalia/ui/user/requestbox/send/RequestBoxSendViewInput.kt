/*
 * Calls the presenter makes back into the screen that hosts it.
 */
package net.garvalor.norlalia.ui.user.requestbox.send

interface RequestBoxSendViewInput {
    fun finish()
    fun showMessage(message: String)
}
