/*
 * Holds one user row's display data for the grid. The follow flags are MutableState, so changing
 * their values from click handlers recomposes the row.
 */
package users

import androidx.compose.runtime.MutableState
import app.postdetail.WorkThumbnailViewModel
import grid.ItemViewModel
import java.util.UUID

data class UserSummaryViewModel(
    val userId: Int,
    val profileImageUrl: String,
    val userName: String,
    val text: String,
    val isFollower: Boolean,
    val isFollowed: MutableState<Boolean>,
    val isEnabledFollow: MutableState<Boolean>,
    val workThumbnailViewModel1: WorkThumbnailViewModel?,
    val workThumbnailViewModel2: WorkThumbnailViewModel?,
    val workThumbnailViewModel3: WorkThumbnailViewModel?,
    val columnKey: String = UUID.randomUUID().toString(),
    val spanSize: Int,
) : ItemViewModel {
    /**
     * columnKey defaults to a new random UUID per construction, so two rows for the same user get
     * different ids; copy() keeps the key.
     */
    override val itemId get() = columnKey
    override val viewType get() = 1
}
