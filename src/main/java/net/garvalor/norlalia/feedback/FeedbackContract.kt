/*
 * Declares the view, navigator and presenter roles of the feedback screen; the presenter needs
 * setup before its other methods are called.
 */
package net.garvalor.norlalia.feedback

interface FeedbackContract {
    interface Navigator {
        fun finish()
    }

    interface View {
        fun getString(resId: Int): String
        fun showMessage(messageResId: Int)
    }

    interface Presenter {
        fun setup(view: View, navigator: Navigator, viewModel: FeedbackViewModel)

        fun onDetach()

        fun onClickFeedbackButton()
    }
}
