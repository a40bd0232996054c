/*
 * Screen actions that the login view model asks its host to perform.
 */
package app.search.tag

interface LoginNavigator {
    fun navigateToHome()
    fun showForgetPassword(email: String)
    fun showMessage(message: String?)
}
