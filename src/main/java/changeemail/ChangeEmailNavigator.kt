package changeemail

interface ChangeEmailNavigator {
    /**
     * Called once the address has been changed.
     */
    fun onBack()

    fun showError(message: String?)
}
