/*
 * Holds observable state for request-box settings; emit copies text and the opened flag from
 * RequestBoxSettings, leaving infoType untouched.
 */
package net.garvalor.norlalia.ui.user.requestbox.settings

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.RequestBoxSettings

data class RequestBoxSettingsViewModel(
    val text: MutableLiveData<String> = MutableLiveData(""),
    val isOpened: MutableLiveData<Boolean> = MutableLiveData(false),
    val infoType: MutableLiveData<InfoView.Type> = MutableLiveData(InfoView.Type.None)
) {
    /**
     * Assigns value directly, so it must run on the main thread.
     */
    fun emit(requestBoxSettings: RequestBoxSettings) {
        text.value = requestBoxSettings.text
        isOpened.value = requestBoxSettings.isOpened
    }
}
