/*
 * Callback through which the posting flow passes an error message for display.
 */
package workthread.post

interface MessageListener {
    fun showError(message: String)
}
