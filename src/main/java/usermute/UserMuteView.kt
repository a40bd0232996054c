/*
 * Callbacks the presenter uses to close the dialog or show a message.
 */
package usermute

interface UserMuteView {

  fun dismiss()

  fun showMessage(message: String)
}
