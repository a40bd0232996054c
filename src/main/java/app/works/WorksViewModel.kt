/*
 * Compose-backed state for the works list: a refreshing flag and a snapshot state list of items,
 * so adding or removing items triggers recomposition.
 */
package app.works

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import grid.ItemViewModel

data class WorksViewModel(
    val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    val items: MutableList<ItemViewModel> = mutableStateListOf()
) : ViewModel()
