/*
 * Holds the screen's observable state as LiveData holders with defaults: empty text, closed, no
 * info view and ads visible.
 */
package requestbox3

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class RequestBoxViewModel {

    val text = MutableLiveData<String>("")
    val isOpened = MutableLiveData<Boolean>(false)
    val infoType = MutableLiveData<InfoView.InfoState>(InfoView.InfoState.HiddenState)
    val isVisibleAds = MutableLiveData<Boolean>(true)
    /**
     * Compares the LiveData holder objects with their own equals, not their current values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestBoxViewModel) return false

        if (text != other.text) return false
        if (isOpened != other.isOpened) return false
        if (infoType != other.infoType) return false
        if (isVisibleAds != other.isVisibleAds) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the holders' hash codes with the usual multiplier of 31, in the same field
        // order as equals.
        var result = text.hashCode()
        result = 31 * result + isOpened.hashCode()
        result = 31 * result + infoType.hashCode()
        result = 31 * result + isVisibleAds.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the holder objects rather than unwrapping their values.
        return "RequestBoxSettingsViewModel(text=$text, isOpened=$isOpened, infoType=$infoType, isVisibleAds=$isVisibleAds)"
    }
}
