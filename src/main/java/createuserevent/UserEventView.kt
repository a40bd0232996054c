/*
 * Callbacks the presenter uses to close the screen or show messages.
 */
package createuserevent

interface UserEventView {

    fun onSubmitSuccess()

    fun showError(message: String)
}
