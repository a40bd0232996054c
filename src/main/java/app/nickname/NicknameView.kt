/*
 * Screen callbacks for showing an error message and for closing the screen.
 */
package app.nickname

interface NicknameView {
    fun showError(message: String)
    fun dismiss()
}
