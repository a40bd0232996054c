/*
 * Screen callbacks for the request-box send presenter; the error consumer calls showError.
 */
package requestbox2

interface RequestBoxSendView {
    fun showError(message: String)
    fun finish()
}
