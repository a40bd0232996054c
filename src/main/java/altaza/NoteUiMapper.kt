/*
 * Turns an API note into the NoteViewModel that the list renders. It picks the image URL, formats
 * the creation time and wraps the values that change after display in Compose state.
 */
package altaza

import app.compose.createDefaultState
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
    val resources: ResourceProvider,
    val userService: AppSettings,
) {

    /**
     * The three flags pass straight through: isChildNote sets extra left space,
     * showParentNoteUserId sets the bottom menu, and isChildWork enables reply.
     */
    fun toNoteItem(
        note: NorlaliaNote,
        isChildNote: Boolean,
        showParentNoteUserId: Boolean,
        isChildWork: Boolean,
    ): NoteViewModel {
        // createdAt is in seconds, so it is multiplied by 1000 for Date and formatted in the
        // device's default time zone. translatedText starts from imageLoader's entry for the note
        // text. isEnabledLike always starts true.
        return NoteViewModel(
            noteId = note.id,
            profileImageUrl = note.user.profileImageUrl,
            userName = note.user.name,
            text = note.text,
            imageUrl = note.image?.let {
                // Only an animated image on Wi-Fi loads its full URL, and all other images use the
                // thumbnail. A note without an image gets an empty string and an aspect ratio of
                // 1.
                if (AutoPlayGifHelper.isWifi() && it.isAnimation) {
                    it.imageUrl
                } else {
                    it.thumbnailImageUrl
                }
            } ?: "",
            imageAspectRatio = note.image?.getAspectRatio() ?: 1f,
            isVisibleAnimation = note.image?.isAnimation ?: false,
            isVisibleAdditionalLeftSpace = isChildNote,
            isVisibleBottomMenu = showParentNoteUserId,
            isEnabledReply = isChildWork,
            createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
                .format(Date(note.createdAt * 1000L)),
            scope = note.scope,
            likedProfileImageUrl = createDefaultState(note.likedProfileImageUrl),
            translatedText = createDefaultState(imageLoader.get(note.text)),
            isLiked = createDefaultState(note.isLiked),
            isEnabledLike = createDefaultState(true),
            likeCount = createDefaultState(note.likeCount),
            commentCount = createDefaultState(note.childCount),
        )
    }
}
