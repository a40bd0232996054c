/*
 * Lets the presenter show a toast and close the screen.
 */
package net.garvalor.norlalia.ui.work.postthread

interface PostThreadViewInput {
    fun finish()
    fun showToastMessage(message: String)
}
