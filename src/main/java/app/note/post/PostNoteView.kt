/*
 * Screen actions the presenter and handlers call back into.
 */
package app.note.post

interface PostNoteView {
    fun launchImagePicker()
    fun showError(message: String?)
    fun close()
}
