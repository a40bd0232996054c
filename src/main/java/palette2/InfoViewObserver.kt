/*
 * Forwards each info-state change from the observed LiveData to the bound list's info view, which
 * switches what it displays.
 */
package palette2

import androidx.lifecycle.Observer
import app.databinding2.RefreshableListBindingBase
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class InfoViewObserver(val binding: RefreshableListBindingBase) : Observer<InfoView.InfoState> {
	override fun onChanged(infoViewType: InfoView.InfoState) {
		binding.infoView.setType(infoViewType)
	}
}
