/*
 * Compose state that the screen observes, where each value write recomposes its readers. The
 * presenter sets infoViewType to Loading and then None around a fetch, and replaces viewModels
 * with the converted thumbnails.
 */
package net.garvalor.norlalia.ui.me.anniversarycountdown

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel

class AnniversaryCountDownViewModel {
    val profileImageUrl = mutableStateOf("")

    val yearCount = mutableStateOf(0)

    val isJustAnniversaryDay = mutableStateOf(false)

    val viewModels = mutableStateOf(emptyList<WorkThumbnailViewModel>())

    val infoViewType: MutableState<InfoView.Type> = mutableStateOf(InfoView.Type.None)
}
