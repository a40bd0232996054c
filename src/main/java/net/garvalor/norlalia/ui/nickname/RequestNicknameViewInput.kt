/*
 * Callbacks the presenter uses to close the screen, open login or show text.
 */
package net.garvalor.norlalia.ui.nickname

interface RequestNicknameViewInput {
    fun finish()
    fun showLogin()
    fun showMessage(message: String)
}
