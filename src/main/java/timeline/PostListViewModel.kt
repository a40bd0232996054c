/*
 * Holds the timeline's Compose state, so PostList recomposes whenever these values change.
 */
package timeline

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.anniversary.CarouselItem
import grid.ItemViewModel

class PostListViewModel : ViewModel() {
    val refreshing: MutableState<Boolean> = mutableStateOf(false)
    val keyword: MutableState<String> = mutableStateOf("")
    val carouselItems: MutableList<CarouselItem> = mutableStateListOf()
    /**
     * Each entry's itemId keys a grid row, so the ids must be unique.
     */
    val items: MutableList<ItemViewModel> = mutableStateListOf()
}
