/*
 * Splits what the login presenter may ask of its screen: messages go through View, and screen
 * changes go through Navigator.
 */
package net.garvalor.norlalia.ui.me.login

interface LoginContract{
    interface View{
        fun showMessage(messageResId: Int)
        fun showMessage(message: String)
    }

    interface Navigator{
        fun showRouting()
        fun showResetPasswordScreen(mailAddress: String)
    }
}
