/*
 * Actions the presenter calls on the screen to report a message or to close it.
 */
package app.peltavan

interface EditUserEventView {

    fun showError(message: String)

    fun finish()
}
