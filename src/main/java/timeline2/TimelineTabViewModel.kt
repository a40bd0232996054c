/*
 * Holds the selected tab index and followed tags as Compose state, so changes recompose the tab
 * view.
 */
package timeline2

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.api.search.NorlaliaFollowingTag

class TimelineTabViewModel : ViewModel() {
    val tabIndex = mutableStateOf(0)

    val tags = mutableStateListOf<NorlaliaFollowingTag>()
}
