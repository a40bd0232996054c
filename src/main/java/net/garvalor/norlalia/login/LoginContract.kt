/*
 * Defines how login pieces interact: the presenter shows messages through View, navigates through
 * Navigator, and receives lifecycle and click events.
 */
package net.garvalor.norlalia.login

interface LoginContract {
    interface View {
        fun showMessage(messageResId: Int)
        fun showMessage(message: String)
    }

    interface Navigator {
        fun showRouting()
    }

    interface Presenter {
        fun setup(view: View, navigator: Navigator, viewModel: LoginViewModel)
        fun onAttach()
        fun onDetach()
        fun onClickLoginButton()
    }
}
