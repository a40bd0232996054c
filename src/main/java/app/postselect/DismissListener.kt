package app.postselect

/**
 * Told when the post screen that it was handed to is dismissed (the upload screen retries there).
 */
interface DismissListener {
    fun onDismiss()
}
