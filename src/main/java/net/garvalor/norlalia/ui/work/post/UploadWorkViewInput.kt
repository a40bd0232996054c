/*
 * Callbacks the upload presenter uses to drive its screen: messages, dialogs, tutorial and
 * navigation.
 */
package net.garvalor.norlalia.ui.work.post

interface UploadWorkViewInput {
   fun showSolnoNix()

   fun showMessage(message: String)

   fun showPostingTutorial()

   fun showUpdateNameDialog()

   fun showFailedToPostTweetDialog()

   fun hideKeyboard()
}
