/*
 * Separates the password screen's callbacks into showing results (View) and closing the screen
 * (Navigator).
 */
package net.garvalor.norlalia.ui.me.changepassword

interface ChangePasswordContract {

    interface View {

        fun showErrorMessage(errorMessage: String?)

        fun successToChangePassword()
    }

    interface Navigator {

        fun finish()
    }
}
