/*
 * Declares root-screen callbacks: navigation to drawing with a tutorial for a canvas, and three
 * dialogs.
 */
package net.garvalor.norlalia.ui.root

interface RootContract {
    interface Navigator {
        fun showDrawWithTutorial(canvasId: Long)
    }

    interface View {
        fun showProtectYourAccountDialog()
        fun showRateDialog()
        fun showUpdateDialog()
    }
}
