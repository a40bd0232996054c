/*
 * Adapts a no-argument callback to a View listener, ignoring the View.
 */
package app.save.ui

import android.view.View

class ViewClickListener(val onClick: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        onClick()
    }
}
