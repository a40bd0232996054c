package app.postdetail

import androidx.compose.runtime.State
import grid.ItemViewModel
import java.util.UUID

class WorkCardState(
    val workId: Int,
    val imageUrl: State<String>,
    val joinedEvent: State<Boolean>,
    val animation: State<Boolean>,
    val isImagePaddingEnabled: Boolean,
    val isLiked: State<Boolean>,
    val isEnabledLike: State<Boolean>
): ItemViewModel {

    /**
     * Created once per instance, so mapping the same work again gives a new itemId.
     */
    private val uuid = UUID.randomUUID().toString()

    /**
     * Every card reports view type 1.
     */
    override val viewType: Int
        get() = 1

    override val itemId: String
        get() = uuid

}
