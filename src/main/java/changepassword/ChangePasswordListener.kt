/*
 * Callbacks the host supplies for errors, a successful save and finishing.
 */
package changepassword

interface ChangePasswordListener {
    fun showError(message: String?)

    fun onSaved()

    fun finish()
}
