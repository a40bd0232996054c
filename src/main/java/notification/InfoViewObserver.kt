/*
 * Pushes each emitted value, cast to an InfoState, into the fragment's bound info view as its
 * display type.
 */
package notification

import androidx.lifecycle.Observer
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState

class InfoViewObserver(private val fragment: NotificationListFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val infoState = it as InfoState
        with(fragment) {
            binding.infoView.setType(infoState)
        }
    }
}
