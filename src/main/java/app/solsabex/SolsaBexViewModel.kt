/*
 * Holds the Compose state that SolsaBexScreen reads; both flags start false and all three lists
 * start empty, so the first frame shows the not-found states without ads.
 */
package app.solsabex

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import an.FollowTagViewModel

class SolsaBexViewModel : ViewModel() {
    val displayTimelineEnabled = mutableStateOf(false)
    val showAds = mutableStateOf(false)
    val settings = mutableStateListOf<UserSettingViewModel>()
    val followingTags = mutableStateListOf<FollowTagViewModel>()
    val talteDex = mutableStateListOf<TimelineMutedUserSettingViewModel>()
}
