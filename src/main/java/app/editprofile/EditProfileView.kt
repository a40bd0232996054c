/*
 * Callbacks the presenter uses to drive the edit-profile screen.
 */
package app.editprofile

interface EditProfileView {
    fun finish()
    fun showProgress()
    fun hideProgress()
    fun confirmDiscard()
    fun showError(message: String)
}
