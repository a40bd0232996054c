/*
 * Defines the roles for the upload screen. The presenter receives lifecycle and user events, and
 * it replies through View for dialogs and messages and through Navigator for leaving or opening
 * the terms.
 */
package net.garvalor.norlalia.upload

interface UploadWorkContract {

    interface View {
        fun showFailedToPostTweetDialog()
        fun showUpdateNameDialog()
        fun showMessage(messageResId: Int)
    }

    interface Navigator {
        fun finish()
        fun showTerms()
    }

    interface Presenter {
        fun setup(view: View, navigator: Navigator, viewModel: UploadWorkViewModel, canvasId: Int)
        fun onCheckedChange(checked: Boolean)
        fun onDetach()
        fun onSuccessTwitterLogin()
        fun onFailureTwitterLogin()
        fun onClickTermsTextView()
        fun onClickPostButton()
        fun onClickUpdateNameDialogOk(userName: String)
    }
}
