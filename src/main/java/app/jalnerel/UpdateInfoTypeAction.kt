/*
 * Observer callback that forwards a new info state into the bound list view's own infoType
 * LiveData.
 */
package app.jalnerel

import app.databinding3.NetaItemsBinding
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class UpdateInfoTypeAction(private val view: NetaItemsBinding) : (InfoView.InfoState) -> Unit {
    override operator fun invoke(infoType: InfoView.InfoState) {
        view.netaItems.infoType.value = infoType
    }
}
