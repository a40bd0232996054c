package app.editor

interface EditorView {
    /**
     * Asks for a nickname, which posting requires.
     */
    fun showProgress()
    /**
     * Takes a string resource id, such as R.string.unknown_error, not text.
     */
    fun showError(stringId: Int)
}
