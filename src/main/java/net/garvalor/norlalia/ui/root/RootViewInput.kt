/*
 * Dialogs and screens the presenter asks its view to show during start-up.
 */
package net.garvalor.norlalia.ui.root

interface RootViewInput {
    fun showUpdateDialog()
    fun showRateDialog()
    fun showProtectYourAccountDialog()
    fun showRequestNickname()
}
