/*
 * Callbacks the presenter makes into the screen that hosts it.
 */
package net.garvalor.norlalia.ui.me.norladex

interface NorlaDexContract {
    interface View {
        fun showMessage(message: String)
    }

    interface Navigator {
        fun finish()
    }
}
