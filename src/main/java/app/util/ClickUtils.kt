package app.util

import android.view.View

object ClickUtils {
    /** Runs the action with the clicked view on each click. */
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    fun setOnClickAction(view: View, action: (View) -> Unit) = setOnClick(view, action)
}
