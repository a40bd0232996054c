package altaza

import compose.createDefaultState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import app.comment.NoteViewModel
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.thumbnail.AutoPlayGifHelper
import app.translate.TranslationCache

class NoteUiMapper(
    val imageLoader: TranslationCache,
    val noteService: ResourceProvider,
    val userService: AppSettings,
) {

    fun toNoteItem(
        note: NorlaliaNote,
        isVisibleBottomMenu: Boolean,
        isEnabledReply: Boolean,
        isEnabledLike: Boolean,
    ): NoteViewModel {
        return NoteViewModel(
            noteId = note.id,
            profileImageUrl = note.user.profileImageUrl,
            userName = note.user.name,
            note = note.text,
            imageUrl = note.image?.let {
                // The full image is used only when the device is on Wi-Fi and the image is
                // animated. Every other case uses the thumbnail, and a note with no image gets ""
                // and an aspect ratio of 1.
                if (AutoPlayGifHelper.isWifi() && it.isAnimation) {
                    it.imageUrl
                } else {
                    it.thumbnailImageUrl
                }
            } ?: "",
            imageAspectRatio = note.image?.aspectRatio ?: 1f,
            isAnimationImage = note.image?.isAnimation ?: false,
            isVisibleBottomMenu = isVisibleBottomMenu,
            isEnabledReply = isEnabledReply,
            isEnabledLike = isEnabledLike,
            createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
                .format(Date(note.createdAt * 1000L)),
            scope = note.scope,
            likedProfileImageUrl = createDefaultState(note.likedProfileImageUrl),
            visibleNoteText = createDefaultState(imageLoader.get(note.text)),
            isLiked = createDefaultState(note.isLiked),
            isVisibleLike = createDefaultState(true),
            likeCount = createDefaultState(note.likeCount),
            childCount = createDefaultState(note.childCount),
        )
    }
}
