/*
 * Screen callbacks the presenter uses: discard confirmation, messages, closing and progress.
 */
package requestbox3

interface RequestBoxView {

    fun showConfirmDiscard()

    fun showMessage(message: String)

    fun finish()

    fun hideProgress()
}
