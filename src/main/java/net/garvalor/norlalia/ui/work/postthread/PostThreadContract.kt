/*
 * Declares the two callbacks a thread-posting screen implements: finishing, and showing a toast.
 */
package net.garvalor.norlalia.ui.work.postthread

interface PostThreadContract {
    interface Navigator {
        fun finish()
    }

    interface View {
        fun showToastMessage(message: String)
    }
}
