package app.editor

interface EditorView {
    fun hideProgress()
    /**
     * Takes a string resource id, such as R.string.unknown_error, not text.
     */
    fun showError(stringId: Int)
}
