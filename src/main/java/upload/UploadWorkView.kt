package upload

/**
 * The screen side of the upload: it shows error messages and receives the upload start and end
 * callbacks.
 */
interface UploadWorkView {
    fun showNoHexColorsError()
    fun showError(msg: String)
    fun onUploadStarted()
    fun onUploadFinished()
}
