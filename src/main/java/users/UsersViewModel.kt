/*
 * Holds the users screen state: a refresh flag and the grid entries. Both are Compose snapshot
 * state, so UsersScreen recomposes when either changes.
 */
package users

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import grid.ItemViewModel

data class UsersViewModel(
    val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    val items: SnapshotStateList<ItemViewModel> = mutableStateListOf(),
) : ViewModel()
