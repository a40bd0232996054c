/*
 * Holds the screen's Compose state: whether the ad banner shows, which starts as true, and the
 * observable list of grid items to render.
 */
package app.user.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import grid.ItemViewModel

data class WorkDetailViewModel(
    val isVisibleAds: MutableState<Boolean> = mutableStateOf(true),
    val items: SnapshotStateList<ItemViewModel> = SnapshotStateList(),

) : ViewModel()
