/*
 * Holds one note row for a grid: fixed text, image and layout fields, plus Compose MutableState
 * fields for likes, counts and translation that change in place without a new object.
 */
package app.comment

import androidx.compose.runtime.MutableState
import grid.ItemViewModel
import java.util.UUID
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope

data class NoteViewModel(
    val noteId: Int,
    val profileImageUrl: String,
    val userName: String,
    val text: String,
    val imageUrl: String?,
    val imageAspectRatio: Float,
    val isVisibleAnimation: Boolean,
    val isVisibleAdditionalLeftSpace: Boolean,
    val isVisibleBottomMenu: Boolean,
    val isEnabledReply: Boolean,
    val createdAt: String?,
    val scope: NorlaliaNoteScope,
    val likedProfileImageUrl: MutableState<String>,
    val translatedText: MutableState<String>,
    val isLiked: MutableState<Boolean>,
    val isEnabledLike: MutableState<Boolean>,
    val likeCount: MutableState<Int>,
    val commentCount: MutableState<Int>,
    val columnKey: String = UUID.randomUUID().toString(),
) : ItemViewModel {
    override val viewType: Int get() = 1
    /**
     * columnKey defaults to a fresh random UUID on each construction, and copy() keeps it, so the
     * item id stays the same across copies.
     */
    override val itemId: String get() = columnKey
}
