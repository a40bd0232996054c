/*
 * Forwards each info state the presenter posts, such as loading, hidden or error, to the binding's
 * info view.
 */
package app.userevent.list

import androidx.lifecycle.Observer
import app.databinding2.RefreshableListBindingBase
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class UserEventInfoObserver(private val binding: RefreshableListBindingBase) : Observer<InfoView.InfoState> {
    override fun onChanged(value: InfoView.InfoState) {
        binding.infoView.setType(value)
    }
}
