/*
 * Splits the screen into a View role that shows messages and a Navigator role that closes it.
 */
package net.garvalor.norlalia.ui.feedback

import androidx.annotation.StringRes

interface FeedbackContract {

    interface View {
        fun showMessage(@StringRes messageResId: Int)
        fun showMessage(message: String)
        fun getString(@StringRes resId: Int): String
    }

    interface Navigator {
        fun finish()
    }
}
