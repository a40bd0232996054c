/*
 * Callbacks the presenter uses to drive the settings screen.
 */
package net.garvalor.norlalia.ui.user.requestbox.settings

interface RequestBoxSettingsViewInput {
    fun finish()

    fun showConfirmDialog()

    fun showMessage(message: String)

    fun hideKeyboard()
}
