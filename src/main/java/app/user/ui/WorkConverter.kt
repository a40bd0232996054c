/*
 * Turns a NorlaliaWork API model into a WorkViewModel for display, wrapping most values in state
 * holders through createDefaultState. Each call makes a fresh random UUID, so converting the same
 * work twice gives view models with different uuids.
 */
package app.user.ui

import app.compose.createDefaultState
import app.postdetail.WorkCardMapper
import app.postdetail.WorkViewModel
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.translate.TranslationCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import users.UserSummaryMapper

internal class WorkConverter(
    val userSummaryConverter: UserSummaryMapper,
    val workCardConverter: WorkCardMapper,
    val resourceProvider: ResourceProvider,
    val tagProvider: AppSettings,
    private val textTranslator: TranslationCache,
) {
    /**
     * Header, profile image and user name are left empty here. A missing tortaNor, user event or
     * odai gives an empty title. createdAt is taken as seconds and times 1000 gives milliseconds,
     * formatted in the default time zone; for example, 0 in a UTC zone gives "1970/01/01 00:00".
     * Like and repict start enabled, comments follow allowThread, the aspect ratio starts at 1,
     * and spanSize is 3.
     */
    fun toModel(
        model: NorlaliaWork,
    ): WorkViewModel = WorkViewModel(
        uuid = UUID.randomUUID().toString(),
        workId = model.id,
        headerViewModel = null,
        workImageUrl = model.imageUrl.createDefaultState(),
        imageAspectRatio = 1f.createDefaultState(),
        isVisibleAnimation = false.createDefaultState(),
        profileImageUrl = "",
        userName = "",
        tortaNorTitle = (model.tortaNor?.title ?: "").createDefaultState(),
        userEventTitle = (model.userEvent?.title ?: "").createDefaultState(),
        odaiTitle = (model.odai?.title ?: "").createDefaultState(),
        title = model.title.createDefaultState(),
        caption = model.caption.createDefaultState(),
        translatedText = textTranslator.get(model.translateText).createDefaultState(),
        width = model.width.createDefaultState(),
        height = model.height.createDefaultState(),
        createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(
            Date(
                model.createdAt * 1000L
            )
        ),
        isLiked = model.isLike.createDefaultState(),
        isEnabledLike = true.createDefaultState(),
        likeCount = model.likeCount.createDefaultState(),
        isRepicted = model.isRepicted.createDefaultState(),
        isEnabledRepict = true.createDefaultState(),
        repictCount = model.repictCount.createDefaultState(),
        isEnabledComment = model.allowThread.createDefaultState(),
        commentCount = model.threadCount.createDefaultState(),
        tags = model.tags.createDefaultState(),
        spanSize = 3
    )
}
