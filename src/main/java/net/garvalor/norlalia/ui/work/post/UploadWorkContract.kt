/*
 * Declares the callbacks an upload-work screen implements: dialogs, messages and keyboard hiding,
 * plus navigation to two other screens.
 */
package net.garvalor.norlalia.ui.work.post

interface UploadWorkContract {

    interface View {
        fun showUpdateNameDialog()
        fun showFailedToPostTweetDialog()
        fun showMessage(message: String)
        fun hideKeyboard()
    }

    interface Navigator {
        fun showSolnoNix()
        fun showPostingTutorial()
    }
}
