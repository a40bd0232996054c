/*
 * Sets out the MVP roles for posting a palette. View shows messages and the name dialog, Navigator
 * finishes the screen or opens the terms, and Presenter takes lifecycle and click events.
 * UploadPaletteActivity implements both View and Navigator.
 */
package net.garvalor.norlalia.uploadPalette

import net.garvalor.norlalia.model.Palette

interface UploadPaletteContract {
    interface View {
        fun showMessage(messageResId: Int)
        fun showUpdateNameDialog()
    }

    interface Presenter {
        fun setup(view: View, navigator: Navigator, viewModel: UploadPaletteViewModel)
        fun onAttach(palette: Palette)
        fun onDetach()
        fun onClickPostButton()
        fun onClickTermsTextView()
        fun onClickUpdateNameDialogOk(userName: String)
    }

    interface Navigator {
        /**
         * Matches Activity.finish, so an activity meets this method without writing an override.
         */
        fun finish()
        fun showTerms()
    }
}
