/*
 * LiveData state for the edit screen, holding the image URL, ad visibility, a back-button flag and
 * the info view state; the presenter writes every field except the back-button flag.
 */
package net.garvalor.norlalia.ui.work.edit

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView

class EditWorkViewModel {
    val imageUrl: MutableLiveData<String?> = MutableLiveData(null)
    val adsVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val enableBackButton: MutableLiveData<Boolean> = MutableLiveData(true)
    val infoType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
}
