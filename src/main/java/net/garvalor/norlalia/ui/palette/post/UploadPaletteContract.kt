/*
 * Callbacks the upload presenter uses: View for feedback, Navigator for leaving or showing terms.
 */
package net.garvalor.norlalia.ui.palette.post

import androidx.annotation.StringRes

interface UploadPaletteContract {

    interface View {
        fun showMessage(@StringRes messageResId: Int)
        fun showUpdateNameDialog()
    }

    interface Navigator {
        fun finish()
        fun showTerms()
    }
}
