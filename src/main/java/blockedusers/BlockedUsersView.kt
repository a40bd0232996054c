package blockedusers

/**
 * Lets a consumer hand an error message to the screen for display.
 */
interface BlockedUsersView {
    fun showError(message: String)
}
