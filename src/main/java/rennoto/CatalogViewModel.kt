package rennoto

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import grid.ItemViewModel

class CatalogViewModel : ViewModel() {

    /**
     * The snapshot-backed list makes Compose recompose on changes.
     */
    val items = mutableStateListOf<ItemViewModel>()
}
