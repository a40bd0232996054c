/*
 * Converts a NorlaliaWorkThread into a WorkThreadViewModel for display. The companion's toItem
 * copies id, user and text directly and formats the creation time. It wraps the fields the page
 * later changes in state holders via createDefaultState. The caller's three flags pass through
 * unchanged.
 */
package app.threads

import app.compose.createDefaultState
import app.settings.AppSettings
import app.settings.ResourceProvider
import comment.ui.WorkThreadViewModel
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ThreadItemMapper(
    val repository: ResourceProvider,
    val session: AppSettings,
) {
    companion object {
        fun toItem(
            thread: NorlaliaWorkThread,
            showAdditionalLeftSpace: Boolean,
            showBottomNav: Boolean,
            enabledReplyButton: Boolean,
        ): WorkThreadViewModel {
            val id: Int = thread.id
            val thumbnailUrl: String = thread.user.profileImageUrl
            val name: String = thread.user.name
            val text: String = thread.text
            // A new formatter is built on each call, with Locale.US and the device's default time
            // zone.
            val format: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
            // createdAt is in seconds, and multiplying by the Long 1_000L gives milliseconds
            // without Int overflow: 1 becomes 1000, which is 1970/01/01 00:00:01 in UTC.
            val createdAt: String = format.format(Date(thread.createdAt * 1_000L))
            val likedThumbnailUrl = thread.likedProfileImageUrl.createDefaultState()
            // The reply user name always starts empty.
            val nullableReplyUserName = "".createDefaultState()
            val liked = thread.isLiked.createDefaultState()
            val replyButtonEnabled = true.createDefaultState()
            val likeCount = thread.likeCount.createDefaultState()
            val replyCount = thread.threadCount.createDefaultState()
            // Arguments are positional, so their order must match WorkThreadViewModel's
            // constructor.
            return WorkThreadViewModel(
                id,
                thumbnailUrl,
                name,
                text,
                showAdditionalLeftSpace,
                showBottomNav,
                enabledReplyButton,
                createdAt,
                likedThumbnailUrl,
                nullableReplyUserName,
                liked,
                replyButtonEnabled,
                likeCount,
                replyCount,
            )
        }
    }
}
