package userblock

/**
 * Callbacks the presenter makes into the screen; it may be null when detached.
 */
interface UserBlockView {
    fun showError(message: String)

    // Satisfied by DialogFragment.dismiss() in the fragment implementation.
    fun dismiss()
}
