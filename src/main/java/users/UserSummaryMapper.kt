/*
 * Turns an API user summary into the view model for one user row. It copies the user's fields and
 * wraps the followed flag in Compose state. The follow button starts enabled. Up to three of the
 * user's works become thumbnails through the injected work mapper. map is the generic grid entry
 * point and always uses span size 1, while toViewModel lets callers choose the span.
 */
package users

import androidx.compose.runtime.mutableStateOf
import app.postdetail.WorkCardMapper
import app.postdetail.WorkThumbnailViewModel
import grid.ItemMapper
import grid.ItemViewModel
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary

internal class UserSummaryMapper(private val workMapper: WorkCardMapper) : ItemMapper<NorlaliaUserSummary, UserSummaryViewModel> {

    override fun map(model: Any?): ItemViewModel {
        // Throws ClassCastException unless model is a NorlaliaUserSummary; span size is always 1 on
        // this path.
        return toViewModel(model as NorlaliaUserSummary, 1)
    }

    /**
     * Goes through map, so the same cast rule applies to item; the cast of the result always holds
     * because toViewModel only returns UserSummaryViewModel.
     */
    fun toItem(item: Any): ItemViewModel {
        return map(item) as UserSummaryViewModel
    }

    fun toViewModel(
        model: NorlaliaUserSummary,
        spanSize: Int,
    ): UserSummaryViewModel {
        // With fewer than three works, the later slots stay null; for example, two works fill
        // slots 1 and 2 and leave slot 3 null. Each toState result is cast and throws if it is not
        // a WorkThumbnailViewModel.
        return UserSummaryViewModel(
            model.user.id,
            model.user.profileImageUrl,
            model.user.name,
            model.user.text,
            model.user.isFollower,
            mutableStateOf(model.user.isFollowed),
            mutableStateOf(true),
            model.works.getOrNull(0)?.let { workMapper.toState(it) as WorkThumbnailViewModel },
            model.works.getOrNull(1)?.let { workMapper.toState(it) as WorkThumbnailViewModel },
            model.works.getOrNull(2)?.let { workMapper.toState(it) as WorkThumbnailViewModel },
            spanSize = spanSize,
        )
    }
}
