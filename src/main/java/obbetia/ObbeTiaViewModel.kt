/*
 * Holds a screen's item list and info state as LiveData, starting with an empty list and the
 * hidden state. Equality, hashing and toString all work on the two LiveData holders rather than on
 * values read from them.
 */
package obbetia

import androidx.lifecycle.MutableLiveData
import neta.items.NetaItemViewModel
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class ObbeTiaViewModel {

    val items = MutableLiveData<List<NetaItemViewModel>>(emptyList())
    val infoType = MutableLiveData<InfoView.InfoState>(InfoView.InfoState.HiddenState)

    override fun toString(): String {
        return "ObbeTiaViewModel(items=$items, infoType=$infoType)"
    }

    /**
     * Mixes the two holders' hashes with the multiply-by-31 step, using the same fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + infoType.hashCode()
        return result
    }

    /**
     * Equal when it is the same instance, or when each holder equals the other's counterpart under
     * MutableLiveData's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObbeTiaViewModel) return false

        if (items != other.items) return false
        if (infoType != other.infoType) return false

        return true
    }
}
