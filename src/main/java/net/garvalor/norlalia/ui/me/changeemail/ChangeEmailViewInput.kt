/*
 * Callbacks the email presenter uses to report results and close the screen.
 */
package net.garvalor.norlalia.ui.me.changeemail

interface ChangeEmailViewInput {
    fun finish()
    fun successToChangeEmail()
    fun showErrorMessage(errorMessage: String?)
}
