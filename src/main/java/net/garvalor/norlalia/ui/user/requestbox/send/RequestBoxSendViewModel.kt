/*
 * Observable screen state: the user's image and request box text, the typed request text, the
 * loading indicator and the send button's enabled flag.
 */
package net.garvalor.norlalia.ui.user.requestbox.send

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView

data class RequestBoxSendViewModel(
    val profileImageUrl: MutableLiveData<String> = MutableLiveData(""),
    val requestBoxText: MutableLiveData<String> = MutableLiveData(""),
    val editTextText: MutableLiveData<String> = MutableLiveData(""),
    val infoType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None),
    val isEnabledButton: MutableLiveData<Boolean> = MutableLiveData(true)
)
