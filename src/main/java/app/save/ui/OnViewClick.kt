/*
 * Wraps a no-argument callback as a View-taking function that ignores the view.
 */
package app.save.ui

import android.view.View

class OnViewClick(private val onClick: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick()
    }
}
