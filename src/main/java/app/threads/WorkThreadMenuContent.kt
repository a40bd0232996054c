package app.threads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import grid.ItemViewModel

/**
 * State of the threads screen: its title and the rows WorkDetailScreen shows.
 */
class WorkThreadMenuContent : ViewModel() {
    val title: MutableState<String> = mutableStateOf("")
    val items: MutableList<ItemViewModel> = mutableStateListOf()
}
