/*
 * Implemented by a host to hear that the guide's post button was pressed.
 */
package net.garvalor.norlalia.ui.work.post

interface UploadGuideDialogFragmentListener {
    fun onClickPostUploadGuideDialogFragmentListener()
}
