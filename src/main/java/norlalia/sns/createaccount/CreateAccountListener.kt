/*
 * Lets the page view model close the screen or show a message.
 */
package norlalia.sns.createaccount

interface CreateAccountListener {
        fun finish()
        fun showMessage(message: String)
}
