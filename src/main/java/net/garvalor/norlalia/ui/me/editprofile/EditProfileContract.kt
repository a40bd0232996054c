/*
 * Declares the view calls the presenter may make, plus an empty Navigator interface.
 */
package net.garvalor.norlalia.ui.me.editprofile

interface EditProfileContract {
    interface ViewInput {
        fun showMessage(message: String)
        fun showConfirmDialog()
        fun finish()
    }

    interface Navigator
}
