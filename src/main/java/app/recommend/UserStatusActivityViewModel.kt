package app.recommend

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * State of the user status screen: the footer ads stay hidden until the holder has read the
 * ad-free setting.
 */
data class UserStatusActivityViewModel(
    val adsVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
)
