package rennoto

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import grid.ItemViewModel

class CatalogViewModel : ViewModel() {

    /**
     * Exposed as read-only List, but the snapshot-backed list makes Compose recompose on changes.
     */
    val items: List<ItemViewModel> = mutableStateListOf()
}
