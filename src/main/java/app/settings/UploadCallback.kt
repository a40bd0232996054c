package app.settings

/**
 * Callback pair reporting whether an upload succeeded or failed, without payload.
 */
interface UploadCallback {
    fun onSuccess()
    fun onFailure()
}
