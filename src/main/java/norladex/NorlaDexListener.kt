/*
 * Callbacks for the reset send: finish after success, showError on failure.
 */
package norladex

interface NorlaDexListener {
    fun finish()
    fun showError(message: String)
}
