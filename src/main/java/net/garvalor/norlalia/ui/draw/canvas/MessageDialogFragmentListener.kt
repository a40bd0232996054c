/*
 * Only the OK callback is required; the cancel callback defaults to doing nothing.
 */
package net.garvalor.norlalia.ui.draw.canvas

interface MessageDialogFragmentListener {
    fun onClickOkMessageDialogFragmentListener(id: String)
    fun onClickCancelMessageDialogFragmentListener(id: String) {}
}
