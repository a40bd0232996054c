/*
 * Holds the data for one thread item. Fixed fields are plain values, while the like, count,
 * translation and liked-image fields are MutableState, so they can change in place and recompose
 * the composable reading them.
 */
package comment.ui

import androidx.compose.runtime.MutableState
import grid.ItemViewModel
import java.util.UUID

data class WorkThreadViewModel(
    val threadId: Int,
    val profileImageUrl: String,
    val userName: String,
    val text: String,
    val isVisibleAdditionalLeftSpace: Boolean,
    val isVisibleBottomMenu: Boolean,
    val isEnabledReply: Boolean,
    val createdAt: String,
    val likedProfileImageUrl: MutableState<String>,
    val translatedText: MutableState<String>,
    val isLiked: MutableState<Boolean>,
    val isEnabledLike: MutableState<Boolean>,
    val likeCount: MutableState<Int>,
    val commentCount: MutableState<Int>,
    // ID
    private val columnKey: String = UUID.randomUUID().toString(),
    // スパン
    private val spanSize: Int = 1,
) : ItemViewModel {
    /**
     * The grid gets spanSize as viewType. itemId is a fresh UUID per instance unless columnKey is
     * passed, and copy() keeps it.
     */
    override val viewType: Int
        get() = spanSize

    override val itemId: String
        get() = columnKey
}
