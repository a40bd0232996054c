package app.recommend

import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * State of the user status list that its binding (RecyclerInfoBinding) shows: the info view stays
 * hidden until a state is set.
 */
data class UserStatusFragmentViewModel(
    val infoType: MutableLiveData<InfoView.InfoState> = MutableLiveData(InfoView.InfoState.HiddenState)
)
