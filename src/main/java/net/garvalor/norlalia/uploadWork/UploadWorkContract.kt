/*
 * Model-View-Presenter contract for the upload screen. The presenter receives UI events and drives
 * the View for dialogs and messages and the Navigator for leaving the screen.
 */
package net.garvalor.norlalia.uploadWork

interface UploadWorkContract {

    interface View {
        fun showMessage(messageResId: Int)
        fun showUpdateNameDialog()
        fun showFailedToPostTweetDialog()
    }

    interface Presenter {
        /**
         * Must be called before any other Presenter method, since it supplies the references those
         * methods use.
         */
        fun setup(view: View, navigator: Navigator, viewModel: UploadWorkViewModel, canvasId: Int)
        fun onAttach()
        fun onDetach()
        fun onCheckedChange(checked: Boolean)
        fun onSuccessTwitterLogin()
        fun onFailureTwitterLogin()
        fun onClickTermsTextView()
        fun onClickPostButton()
        fun onClickUpdateNameDialogOk(userName: String)
    }

    interface Navigator {
        fun finish()
        fun showTerms()
    }
}
