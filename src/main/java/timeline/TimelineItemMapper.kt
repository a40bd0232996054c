/*
 * Turns timeline API items into view models for the grid: NOTE items become NoteViewModel, WORK
 * items become WorkViewModel, and any other type becomes an EmptyViewModel. The choice of image
 * depends on whether AutoPlayGifHelper reports Wi-Fi, so animated content loads in full only
 * there. Dates are formatted from epoch seconds, and translated text is looked up from
 * textSanitizer by the source text. map is the untyped entry point, and it casts before calling
 * toViewModel.
 */
package timeline

import app.comment.NoteViewModel
import app.compose.createDefaultState
import grid.ItemMapper
import grid.ItemViewModel
import app.timeline.header.TimelineItemHeaderViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItemType
import placeholder.EmptyViewModel
import app.postdetail.WorkViewModel
import app.thumbnail.AutoPlayGifHelper
import app.translate.TranslationCache

class TimelineItemMapper(
    private val textSanitizer: TranslationCache
) : ItemMapper<NorlaliaTimelineItem, ItemViewModel> {

    /**
     * Chooses the view model by item.type and passes each UI state value through
     * createDefaultState. Both branches multiply createdAt by 1000L, which gives a Long
     * millisecond value, and format it in the default time zone, so 0 gives 1970/01/01 00:00 when
     * that zone is UTC.
     */
    override fun toViewModel(item: NorlaliaTimelineItem): ItemViewModel =
        when (item.type) {
            // A NOTE item must carry note, or the !! throws NullPointerException.
            NorlaliaTimelineItemType.NOTE -> item.note!!.let { note ->
                NoteViewModel(
                    noteId = note.id,
                    profileImageUrl = note.user.profileImageUrl,
                    userName = note.user.name,
                    text = note.text,
                    imageUrl = when {
                        // An animated image on Wi-Fi uses its full URL and any other image its
                        // thumbnail, while a note with no image gets an empty URL and aspect ratio
                        // 1.
                        AutoPlayGifHelper.isWifi() && note.image?.isAnimation == true -> note.image?.imageUrl ?: ""
                        else -> note.image?.thumbnailImageUrl ?: ""
                    },
                    imageAspectRatio = note.image?.getAspectRatio() ?: 1F,
                    isVisibleAnimation = note.image?.isAnimation ?: false,
                    isVisibleAdditionalLeftSpace = false,
                    isVisibleBottomMenu = true,
                    isEnabledReply = true,
                    createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
                        .format(Date(note.createdAt * 1000L)),
                    scope = note.scope,
                    likedProfileImageUrl = createDefaultState(note.likedProfileImageUrl),
                    translatedText = createDefaultState(textSanitizer.get(note.text)),
                    isLiked = createDefaultState(note.isLiked),
                    isEnabledLike = createDefaultState(true),
                    likeCount = createDefaultState(note.likeCount),
                    commentCount = createDefaultState(note.childCount),
                )
            }
            // A WORK item must carry work, or the !! throws. The header view model is built only
            // when info is present, and a missing tortaNor, userEvent or odai gives an empty
            // title.
            NorlaliaTimelineItemType.WORK -> item.work!!.let {
                WorkViewModel(
                    uuid = item.uuid,
                    workId = it.id,
                    headerViewModel = item.info?.let { info ->
                        TimelineItemHeaderViewModel(
                            uuid = item.uuid,
                            iconImageUrl = info.iconImageUrl,
                            title = info.title,
                            text = info.text,
                            clickable = info.clickable,
                        )
                    },
                    workImageUrl = createDefaultState(
                        when {
                            // Off Wi-Fi an animated work shows its thumbnail. The ratio below
                            // switches to cropRectAspectRatio under the same test, so the two
                            // conditions must stay identical for the image and its ratio to match.
                            !AutoPlayGifHelper.isWifi() && it.isAnimation -> it.thumbnailImageUrl
                            else -> it.imageUrl
                        }
                    ),
                    imageAspectRatio = createDefaultState(
                        when {
                            !AutoPlayGifHelper.isWifi() && it.isAnimation -> it.cropRectAspectRatio
                            else -> it.aspectRatio
                        }
                    ),
                    isVisibleAnimation = createDefaultState(it.isAnimation),
                    profileImageUrl = it.user.profileImageUrl,
                    userName = it.user.name,
                    tortaNorTitle = createDefaultState(it.tortaNor?.title ?: ""),
                    userEventTitle = createDefaultState(it.userEvent?.title ?: ""),
                    odaiTitle = createDefaultState(it.odai?.title ?: ""),
                    title = createDefaultState(it.title),
                    caption = createDefaultState(it.caption),
                    translatedText = createDefaultState(textSanitizer.get(it.translateText)),
                    width = createDefaultState(it.width),
                    height = createDefaultState(it.height),
                    createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
                        .format(Date(it.createdAt * 1000L)),
                    isLiked = createDefaultState(it.isLike),
                    isEnabledLike = createDefaultState(true),
                    likeCount = createDefaultState(it.likeCount),
                    isRepicted = createDefaultState(it.isRepicted),
                    isEnabledRepict = createDefaultState(true),
                    repictCount = createDefaultState(it.repictCount),
                    isEnabledComment = createDefaultState(it.allowThread),
                    commentCount = createDefaultState(it.threadCount),
                    tags = createDefaultState(it.tags)
                )
            }
            // Other item types have no dedicated view model
            else -> EmptyViewModel()
        }

    /**
     * The cast below throws ClassCastException for anything that is not a NorlaliaTimelineItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun map(item: Any?): ItemViewModel {
        return toViewModel(item as NorlaliaTimelineItem)
    }
}
