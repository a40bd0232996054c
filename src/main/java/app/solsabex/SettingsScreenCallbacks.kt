/*
 * Defines how the presenter reports errors to its host and closes the screen.
 */
package app.solsabex

interface SettingsScreenCallbacks {

    fun showError(message: String)

    fun finish()
}
