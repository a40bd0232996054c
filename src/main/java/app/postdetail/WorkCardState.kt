/*
 * Holds the state for one work card in the grid, with a random itemId and a fixed viewType of 1.
 */
package app.postdetail

import androidx.compose.runtime.MutableState
import grid.ItemViewModel
import java.util.UUID

class WorkCardState(
    val workId: Int,
    val imageUrl: MutableState<String>,
    val joinedEvent: MutableState<Boolean>,
    val animation: MutableState<Boolean>,
    val isImagePaddingEnabled: Boolean,
    val isLiked: MutableState<Boolean>,
    val isEnabledLike: MutableState<Boolean>
): ItemViewModel {

    /**
     * A new id is made for each instance, so two states for the same workId still get different
     * itemIds.
     */
    private val uuid = UUID.randomUUID().toString()

    override val viewType: Int
        get() = 1

    override val itemId: String
        get() = uuid

}

/**
 * Name the user summaries use for a work card.
 */
typealias WorkThumbnailViewModel = WorkCardState
