/*
 * Wraps a no-argument action as a click callback that ignores the clicked view.
 */
package belvolix

import android.view.View

class ViewClickAdapter(private val action: () -> Unit) : (View) -> Unit {

    override fun invoke(view: View) {
        action()
    }
}
