/*
 * Turns a NorlaliaNote into a NoteViewModel for a grid list. Plain fields are copied, and the
 * liked avatar, translation, like flag and count, and comment count are wrapped by
 * createDefaultState. The image URL is chosen from the network type and whether the image
 * animates, and the timestamp is formatted for display.
 */
package app.notes

import app.comment.NoteViewModel
import app.compose.createDefaultState
import app.thumbnail.AutoPlayGifHelper
import app.translate.TranslationCache
import grid.ItemMapper
import grid.ItemViewModel
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteItemMapper(
    val settings: TranslationCache
) : ItemMapper<NorlaliaNote, NoteViewModel> {

    override fun map(model: Any?): ItemViewModel {
        // A null or non-note model fails at this cast.
        val note = model as NorlaliaNote
        val id = note.id
        val profileImageUrl = note.user.profileImageUrl
        val name = note.user.name
        val text = note.text
        // The full image is used only for an animation on Wi-Fi; otherwise the thumbnail is used,
        // and an empty string when the note has no image.
        val imageUrl = note.image?.let { image ->
            if (AutoPlayGifHelper.isWifi() && image.isAnimation) image.imageUrl
            else image.thumbnailImageUrl
        } ?: ""
        // The ratio is width over height, so 800×400 gives 2.0; with no image it is 1.
        val aspectRatio = note.image?.let { it.width.toFloat() / it.height } ?: 1f
        val isAnimation = note.image?.isAnimation ?: false
        // createdAt is read as seconds and scaled to milliseconds, so 90 becomes 90000; formatting
        // uses the device's default time zone.
        val createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date(note.createdAt * 1000L))
        val scope = note.scope
        val likedProfileImageUrlState = createDefaultState(note.likedProfileImageUrl)
        // The cache is looked up by the note's original text.
        val translatedTextState = createDefaultState(settings.get(note.text))
        val likedState = createDefaultState(note.isLiked)
        val enabledLikeState = createDefaultState(true)
        val likeCountState = createDefaultState(note.likeCount)
        val commentCountState = createDefaultState(note.childCount)

        return NoteViewModel(
            noteId = id,
            profileImageUrl = profileImageUrl,
            userName = name,
            text = text,
            imageUrl = imageUrl,
            imageAspectRatio = aspectRatio,
            isVisibleAnimation = isAnimation,
            isVisibleAdditionalLeftSpace = false,
            isVisibleBottomMenu = true,
            isEnabledReply = true,
            createdAt = createdAt,
            scope = scope,
            likedProfileImageUrl = likedProfileImageUrlState,
            translatedText = translatedTextState,
            isLiked = likedState,
            isEnabledLike = enabledLikeState,
            likeCount = likeCountState,
            commentCount = commentCountState
        )
    }

    fun toItem(model: Any): ItemViewModel {
        // Only NorlaliaNote is accepted; any other model throws ClassCastException at the cast.
        return map(model as NorlaliaNote) as NoteViewModel
    }
}
