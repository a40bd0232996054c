/*
 * Host callbacks for MessageDialogFragment buttons; cancel handling defaults to doing nothing.
 */
package net.garvalor.norlalia.ui.draw.v2

interface MessageDialogFragmentListener {
    fun onClickOkMessageDialogFragmentListener(id: String)
    fun onClickCancelMessageDialogFragmentListener(id: String) {}
}
