/*
 * LiveData fields for the request-box send screen, with hand-written equals, hashCode and toString
 * over all five fields.
 */
package requestbox2

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class RequestBoxSendViewModel {
    /**
     * The three text fields start as empty strings, not null.
     */
    val profileImageUrl: MutableLiveData<String> = MutableLiveData("")
    val requestBoxText: MutableLiveData<String> = MutableLiveData("")
    val editTextText: MutableLiveData<String> = MutableLiveData("")
    val infoType: MutableLiveData<InfoView.InfoState> = MutableLiveData(InfoView.InfoState.HiddenState)
    val isEnabledButton: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Compares the LiveData holders themselves, not their values. LiveData keeps Object's equals,
     * so two instances are equal only when they share the same five holder objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestBoxSendViewModel) return false
        if (profileImageUrl != other.profileImageUrl) return false
        if (requestBoxText != other.requestBoxText) return false
        if (editTextText != other.editTextText) return false
        if (infoType != other.infoType) return false
        if (isEnabledButton != other.isEnabledButton) return false

        return true
    }

    /**
     * Folds the holders' hashes in the same order as equals, as
     * ((((h1*31+h2)*31+h3)*31+h4)*31+h5), so instances that are equal under equals get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = profileImageUrl.hashCode()
        result = 31 * result + requestBoxText.hashCode()
        result = 31 * result + editTextText.hashCode()
        result = 31 * result + infoType.hashCode()
        result = 31 * result + isEnabledButton.hashCode()

        return result
    }

    /**
     * Interpolates each holder's own toString, not the current value that getValue would return.
     */
    override fun toString(): String {
        return "RequestBoxSendViewModel(profileImageUrl=$profileImageUrl, requestBoxText=$requestBoxText, editTextText=$editTextText, infoType=$infoType, isEnabledButton=$isEnabledButton)"
    }
}
